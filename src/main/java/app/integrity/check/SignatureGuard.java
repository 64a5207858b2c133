package app.integrity.check;

/** Holds the signing-certificate hashes of the installed app (only the constructor is used). */
public final class SignatureGuard {
    public final String[] hashes;

    /**
     * Keeps the array as given, so later changes to it show here.
     */
    public SignatureGuard(String[] hashes) {
        this.hashes = hashes;
    }
}
