/*
 * Holds one category record as public fields with accessors: a numeric id, a sort position, and
 * names and logo URLs in two language variants. Every accessor first folds its own constant into
 * two static counters shared by all instances, then reads or writes its field; field values never
 * feed the counters. Each mixing expression is addition written with bit operators, such as (a ^
 * b) + ((a & b) << 1), which equals a + b. Each constant is positive, so the counters stay
 * non-negative, and % 128 keeps them within 0 to 127.
 */
package com.calbedor.oliveipn.transport.model.billModel;

public class Categories {

    // Obfuscation counters; every accessor updates them and some parities end in a deliberate failure.
    private static int stateA = 1;
    private static int stateB = 0;

    /**
     * id and categoryOrder default to 0, and the four strings default to null until they are set.
     */
    public int id;
    public int categoryOrder;
    public String enName;
    public String arName;
    public String enCategoryLogoUrl;
    public String arCategoryLogoUrl;

    public int getId() {
        try {
            // This is stateA + 51. From the starting stateA of 1 it is 52, so stateB becomes 52
            // and the branch below is not taken.
            int next = stateA + 52 - 1;
            stateB = next % 128;
            int result = this.id;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setId(int id) {
        try {
            int next = stateB + 86;
            // next & ~0 is next and next | 0xffffffff is -1, so stateA becomes (stateB + 85) %
            // 128.
            int mixed = (next & ~0) + (next | 0xffffffff);
            stateA = mixed % 128;
            this.id = id;
            int carry = stateA & 0x1d;
            int flipped = (stateA | 0x1d) & ~carry;
            int shifted = carry << 1;
            // flipped is stateA ^ 0x1d and shifted is twice their common bits, so the sum is
            // stateA + 29.
            int result = (flipped ^ shifted) + ((flipped & shifted) << 1);
            stateB = result % 128;
            if (result % 2 != 0) {
                int unused = 51 / 0;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public int getCategoryOrder() {
        try {
            int carry = stateA & 0x2d;
            // Twice the or minus the xor equals stateA + 45.
            int mixed = ((stateA ^ 0x2d | carry) << 1) - ((stateA | 0x2d) & ~carry);
            stateB = mixed % 128;
            int result = this.categoryOrder;
            if (mixed % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setCategoryOrder(int categoryOrder) {
        try {
            // The double negation and complement reduce to adding twice the common bits, so mixed
            // is stateB + 77; with stateB at 50 that gives 127.
            int mixed = (stateB & ~0x4d | ~stateB & 0x4d) - ~-(-((stateB & 0x4d) << 1)) - 1;
            stateA = mixed % 128;
            this.categoryOrder = categoryOrder;
            int next = (stateA ^ 0x11) + ((stateA & 0x11) << 1);
            stateB = next % 128;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public String getEnName() {
        try {
            int carry = stateA & 1;
            int doubled = (stateA ^ 1 | carry) << 1;
            int negated = -((stateA | 1) & ~carry);
            // This is 2(stateA | 1) - (stateA ^ 1), which equals stateA + 1; the later step
            // replaces it with stateA + 5.
            int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
            stateB = mixed % 128;
            String result = this.enName;
            if (mixed % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int flipped = stateA ^ 5;
            int next = ((stateA & 5 | flipped) << 1) - flipped;
            stateB = next % 128;
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setEnName(String enName) {
        try {
            // (b & 0x26) + (b | 0x26) is b + 38, so next is stateB + 37; stateA is then
            // overwritten with stateB + 1 below.
            int next = (stateB & 0x26) + (stateB | 0x26) - 1;
            stateA = next % 128;
            this.enName = enName;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int flipped = stateB & ~1 | ~stateB & 1;
            int carry = (stateB & 1) << 1;
            int mixed = (flipped & carry) + (carry | flipped);
            stateA = mixed % 128;
            if (mixed % 2 == 0) {
                int unused = 85 / 0;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public String getArName() {
        try {
            int common = stateA & 0x39;
            int combined = stateA | 0x39;
            // common | combined is just combined, so this is stateA + 57; the second mix yields
            // stateA + 23, which is the value stateB keeps.
            int mixed = ((common | combined) << 1) - (combined ^ common);
            stateB = mixed % 128;
            String result = this.arName;
            int current = stateA;
            int doubled = (current | 0x17) << 1;
            int negated = -(~(current & 0x17) & (current | 0x17));
            int next = (doubled & negated) + (negated | doubled);
            stateB = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
            }
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setArName(String arName) {
        try {
            int mixed = ((stateA | 0x6d) << 1) - (stateA ^ 0x6d);
            stateB = mixed % 128;
            this.arName = arName;
            int shifted = stateA + 60;
            // shifted | 0xffffffff is -1, so this is -2 + shifted + 1, giving stateA + 59, which
            // replaces the stateA + 109 stored above.
            int next = ((shifted | 0xffffffff) << 1) - ~shifted;
            stateB = next % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    public String getEnCategoryLogoUrl() {
        try {
            // This equals stateB + 109; with stateB at 20 that is 129, so stateA becomes 1.
            int mixed = ((stateB | 0x6d) << 1) - (stateB ^ 0x6d);
            stateA = mixed % 128;
            String result = this.enCategoryLogoUrl;
            if (mixed % 2 == 0) {
                int unused = 69 / 0;
            }
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setEnCategoryLogoUrl(String enCategoryLogoUrl) {
        try {
            int common = stateA & 0x39;
            // The first term is stateA ^ 0x39, and subtracting ~(common << 1) and then 1 adds
            // twice common, giving stateA + 57.
            int mixed = ((stateA | 0x39) & ~common) - ~(common << 1) - 1;
            stateB = mixed % 128;
            this.enCategoryLogoUrl = enCategoryLogoUrl;
            if (mixed % 2 != 0) {
                int unused = 43 / 0;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public String getArCategoryLogoUrl() {
        try {
            int doubled = (stateB ^ 0x45 | stateB & 0x45) << 1;
            int negated = -(~stateB & 0x45 | stateB & ~0x45);
            int mixed = (doubled ^ negated) + ((negated & doubled) << 1);
            stateA = mixed % 128;
            String result = this.arCategoryLogoUrl;
            // This reduces to stateB + 91 and overwrites the stateB + 69 result above; no branch
            // follows, so this getter only updates stateA.
            int next = ((stateB ^ 0x5b | stateB & 0x5b) << 1) - (~stateB & 0x5b | stateB & ~0x5b);
            stateA = next % 128;
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setArCategoryLogoUrl(String arCategoryLogoUrl) {
        try {
            int common = stateB & 0x5b;
            int combined = stateB | 0x5b;
            int mixed = ((common | combined) << 1) - (combined ^ common);
            stateA = mixed % 128;
            this.arCategoryLogoUrl = arCategoryLogoUrl;
            if (mixed % 2 == 0) {
                ((Object) null).hashCode();
            }
            // This is stateA + 117. Starting from stateB 0, stateA is 91 and stateB becomes 208 %
            // 128 = 80.
            int next = stateA + 118 - 1;
            stateB = next % 128;
        } catch (Exception e) {
            throw e;
        }
    }

}
