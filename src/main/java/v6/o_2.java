package v6;

public abstract class o_2 extends m_2 {
    @Override
    public final int e() {
        // Every subclass reports 9, and no subclass can change it.
        return 9;
    }
}
