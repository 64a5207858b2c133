package episodes;

import app.episodes.RepositoryFactory;

/** The repository factory table of the series screens, under the name the component uses. */
public final class EpisodeRepository extends RepositoryFactory {
    public EpisodeRepository(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, javax.inject.Provider fifth, javax.inject.Provider sixth, int providerId) {
        // All six providers and providerId go to RepositoryFactory unchanged, in the same order.
        super(first, second, third, fourth, fifth, sixth, providerId);
    }
}
