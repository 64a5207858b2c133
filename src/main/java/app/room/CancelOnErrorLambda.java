package app.room;

import zd.j1_2;
import zd.m1_2;

/**
 * One-argument function whose argument is ignored. Every call passes null to the job's f.
 */
public final class CancelOnErrorLambda extends rb.m_2 implements qb.l_2 {

    public final j1_2 job;

    public CancelOnErrorLambda(m1_2 job) {
        super(1);
        this.job = job;
    }

    @Override
    public final Object invoke(Object obj) {
        this.job.f(null);
        return eb.p_2.a;
    }
}
