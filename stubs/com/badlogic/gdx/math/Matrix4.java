package com.badlogic.gdx.math;

/** Stand-in for the game-engine library: a 4x4 matrix. Nothing is rendered, so it does no math. */
public class Matrix4 {
    /** set */
    public Matrix4 b(Matrix4 matrix) {
        return this;
    }

    /** multiply */
    public Matrix4 a(Matrix4 matrix) {
        return this;
    }
}
