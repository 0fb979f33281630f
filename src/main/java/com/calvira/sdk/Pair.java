/*
 * Immutable generic pair of two nullable values, created through of, with value-based equality and
 * hashing.
 */
package com.calvira.sdk;

/**
 * 类描述：键值对对象
 */
public final class Pair<A, B> {
    private final A first;
    private final B second;

    private Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<A, B>(first, second);
    }

    public A getFirst() {
        return this.first;
    }

    public B getSecond() {
        return this.second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Uses an exact class match rather than instanceof; Pair is final, so the two agree.
        if (Pair.class != o.getClass()) return false;
        Pair other = (Pair) o;
        if (this.first == null) {
            if (other.first != null)
                return false;
        } else if (!this.first.equals(other.first))
            return false;
        if (this.second == null) {
            if (other.second != null)
                return false;
        } else if (!this.second.equals(other.second))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        // Null members hash as 0, e.g. two null members give 31 * (31 * 1 + 0) + 0 = 961; pairs
        // that are equal under equals produce the same hash.
        result = prime * result + (this.first == null ? 0 : this.first.hashCode());
        result = prime * result + (this.second == null ? 0 : this.second.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "first = " + this.first + " , second = " + this.second;
    }
}
