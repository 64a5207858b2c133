/*
 * Supplies the OneDimensionalCodeWriter base a fixed default margin of 9.
 */
package v6;

public abstract class o_2 extends com.google.zxing.oned.OneDimensionalCodeWriter {
    @Override
    public final int getDefaultMargin() {
        return 9;
    }
}
