package com.welmerix.mobil.util;

/**
 * Immutable holder of three values, any of which may be null.
 */
public class Triple<F, S, T> {

    public final F first;

    public final S second;

    public final T third;

    public Triple(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        // Type arguments are erased here, so any Triple with equal components matches.
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple t = (Triple) o;
        return equals(first, t.first) && equals(second, t.second) && equals(third, t.third);
    }

    /**
     * null equals only null; otherwise a's own equals decides.
     */
    private static boolean equals(Object a, Object b) {
        return (a == null && b == null) || (a != null && a.equals(b));

    }

    @Override
    public int hashCode() {
        // XOR of the component hashes, with null counting as 0. Equal triples give equal hashes,
        // and swapping two components does not change the hash.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode()) ^ (third == null ? 0 : third.hashCode());
    }


    /**
     * Convenience method for creating an appropriately typed Triple.
     *
     * @param a the Triple's first value
     * @param b the Triple's second value
     * @param c the Triple's third value
     * @return a Triple that is templatized with the types of a,b and c
     */
    public static <F, S, T> Triple<F, S, T> create(F a, S b, T c) {
        return new Triple<F, S, T>(a, b, c);
    }
}
