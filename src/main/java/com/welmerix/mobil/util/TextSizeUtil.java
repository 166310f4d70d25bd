/*
 * Scales fixed text sizes from 10 to 50 by a factor picked from the screen density, then divides
 * by that density. getInstance must be called first to store the density in a static field. The
 * getSizeN methods are static and read that field directly, so before it is set the density is 0
 * and every size comes back unchanged. Each getSizeN hands its constant to calculateWithFactor,
 * which holds the whole rule.
 */
package com.welmerix.mobil.util;

public class TextSizeUtil {

    /**
     * calculateWithFactor picks one of these factors by density band: up to 1.4 gives FACTOR_1_2
     * (1.2), up to 1.5 FACTOR_1_5 (1.1), up to 2 FACTOR_2 (1.5), up to 2.5 FACTOR_2_5 (2.2), up to
     * 3 FACTOR_3 (2.4), and above 3 FACTOR_4 (2.8).
     */
    private static final float FACTOR_1_2 = (float) 1.2;
    private static final float FACTOR_1_5 = (float) 1.1;
    private static final float FACTOR_2 = (float) 1.5;
    private static final float FACTOR_2_5 = (float) 2.2;
    private static final float FACTOR_3 = (float) 2.4;
    private static final float FACTOR_4 = (float) 2.8;

    /**
     * These are the base sizes fed to calculateWithFactor. Nothing in this class reassigns them,
     * so each holds the number in its name.
     */
    private static float SIZE_10 = 10;
    private static float SIZE_11 = 11;
    private static float SIZE_12 = 12;
    private static float SIZE_13 = 13;
    private static float SIZE_14 = 14;
    private static float SIZE_15 = 15;
    private static float SIZE_16 = 16;
    private static float SIZE_17 = 17;
    private static float SIZE_18 = 18;
    private static float SIZE_19 = 19;
    private static float SIZE_20 = 20;
    private static float SIZE_21 = 21;
    private static float SIZE_22 = 22;
    private static float SIZE_23 = 23;
    private static float SIZE_24 = 24;
    private static float SIZE_25 = 25;
    private static float SIZE_26 = 26;
    private static float SIZE_27 = 27;
    private static float SIZE_28 = 28;
    private static float SIZE_29 = 29;
    private static float SIZE_30 = 30;
    private static float SIZE_31 = 31;
    private static float SIZE_32 = 32;
    private static float SIZE_33 = 33;
    private static float SIZE_34 = 34;
    private static float SIZE_35 = 35;
    private static float SIZE_36 = 36;
    private static float SIZE_37 = 37;
    private static float SIZE_38 = 38;
    private static float SIZE_39 = 39;
    private static float SIZE_40 = 40;
    private static float SIZE_41 = 41;
    private static float SIZE_42 = 42;
    private static float SIZE_43 = 43;
    private static float SIZE_44 = 44;
    private static float SIZE_45 = 45;
    private static float SIZE_46 = 46;
    private static float SIZE_47 = 47;
    private static float SIZE_48 = 48;
    private static float SIZE_49 = 49;
    private static float SIZE_50 = 50;

    /**
     * Every call shares this value. Only the constructor sets it, so it stays 0 until getInstance
     * runs.
     */
    private static float density;
    /**
     * getInstance creates it once and returns it on each later call.
     */
    private static TextSizeUtil instance;

    /**
     * Writes the static density rather than an instance field, so the value outlives the object
     * and the static getters see it.
     */
    private TextSizeUtil(Float density) {
        TextSizeUtil.density = density;
    }

    /**
     * Only the first call's argument counts, and later densities are ignored. A null density on that
     * first call throws NullPointerException when it is unboxed in the constructor.
     */
    public static TextSizeUtil getInstance(Float density) {
        if (instance == null) {
            instance = new TextSizeUtil(density);
        }
        return instance;
    }

    /**
     * Returns size times the factor for the current density band, divided by that density.
     */
    private static float calculateWithFactor(float size) {
        // Densities of 1 or less, including the unset value 0, skip scaling, which also keeps the
        // division away from zero.
        if (density <= 1) return size;

        // Bands are tested in rising order, so the first match wins. For example, density 2.0
        // falls in the third band: 14 * 1.5 / 2 = 10.5. Density 3.0 gives 14 * 2.4 / 3 = 11.2, and
        // density 4.0 gives 14 * 2.8 / 4 = 9.8.
        return size * (density <= 1.4 ? FACTOR_1_2 : (density <= 1.5 ? FACTOR_1_5 : (density <= 2 ? FACTOR_2 : (density <= 2.5 ? FACTOR_2_5 : (density <= 3 ? FACTOR_3 : FACTOR_4))))) / density;
    }

    /**
     * Every getSizeN below repeats this shape with its own constant, so adding a size means a new
     * constant and a matching getter.
     */
    public static float getSize10() {
        return calculateWithFactor(SIZE_10);
    }

    public static float getSize11() {
        return calculateWithFactor(SIZE_11);
    }

    public static float getSize12() {
        return calculateWithFactor(SIZE_12);
    }

    public static float getSize13() {
        return calculateWithFactor(SIZE_13);
    }

    public static float getSize14() {
        return calculateWithFactor(SIZE_14);
    }

    public static float getSize15() {
        return calculateWithFactor(SIZE_15);
    }

    public static float getSize16() {
        return calculateWithFactor(SIZE_16);
    }

    public static float getSize17() {
        return calculateWithFactor(SIZE_17);
    }

    public static float getSize18() {
        return calculateWithFactor(SIZE_18);
    }

    public static float getSize19() {
        return calculateWithFactor(SIZE_19);
    }

    public static float getSize20() {
        return calculateWithFactor(SIZE_20);
    }

    public static float getSize21() {
        return calculateWithFactor(SIZE_21);
    }

    public static float getSize22() {
        return calculateWithFactor(SIZE_22);
    }

    public static float getSize23() {
        return calculateWithFactor(SIZE_23);
    }

    public static float getSize24() {
        return calculateWithFactor(SIZE_24);
    }

    public static float getSize25() {
        return calculateWithFactor(SIZE_25);
    }

    public static float getSize26() {
        return calculateWithFactor(SIZE_26);
    }

    public static float getSize27() {
        return calculateWithFactor(SIZE_27);
    }

    public static float getSize28() {
        return calculateWithFactor(SIZE_28);
    }

    public static float getSize29() {
        return calculateWithFactor(SIZE_29);
    }

    public static float getSize30() {
        return calculateWithFactor(SIZE_30);
    }

    public static float getSize31() {
        return calculateWithFactor(SIZE_31);
    }

    public static float getSize32() {
        return calculateWithFactor(SIZE_32);
    }

    public static float getSize33() {
        return calculateWithFactor(SIZE_33);
    }

    public static float getSize34() {
        return calculateWithFactor(SIZE_34);
    }

    public static float getSize35() {
        return calculateWithFactor(SIZE_35);
    }

    public static float getSize36() {
        return calculateWithFactor(SIZE_36);
    }

    public static float getSize37() {
        return calculateWithFactor(SIZE_37);
    }

    public static float getSize38() {
        return calculateWithFactor(SIZE_38);
    }

    public static float getSize39() {
        return calculateWithFactor(SIZE_39);
    }

    public static float getSize40() {
        return calculateWithFactor(SIZE_40);
    }

    public static float getSize41() {
        return calculateWithFactor(SIZE_41);
    }

    public static float getSize42() {
        return calculateWithFactor(SIZE_42);
    }

    public static float getSize43() {
        return calculateWithFactor(SIZE_43);
    }

    public static float getSize44() {
        return calculateWithFactor(SIZE_44);
    }

    public static float getSize45() {
        return calculateWithFactor(SIZE_45);
    }

    public static float getSize46() {
        return calculateWithFactor(SIZE_46);
    }

    public static float getSize47() {
        return calculateWithFactor(SIZE_47);
    }

    public static float getSize48() {
        return calculateWithFactor(SIZE_48);
    }

    public static float getSize49() {
        return calculateWithFactor(SIZE_49);
    }

    /**
     * This is the largest size offered; at density 2.0 it returns 50 * 1.5 / 2 = 37.5.
     */
    public static float getSize50() {
        return calculateWithFactor(SIZE_50);
    }
}
