package app.support;

/**
 * A widget reduced to a single anchor that is positioned relative to the edges of its parent.
 */
public final class g_2 extends d_2 {

    /**
     * Whether the anchor position has been set directly through {@link #X(int)}.
     */
    public boolean w0;

    /**
     * Weight of the parent's end edge that places the anchor, or -1 when unset.
     */
    public float r0 = -1.0F;

    /**
     * Offset of the anchor from the parent's start edge, or -1 when unset.
     */
    public int s0 = -1;

    /**
     * Offset of the anchor from the parent's end edge, or -1 when unset.
     */
    public int t0 = -1;

    /**
     * The only anchor of this widget, chosen by the orientation.
     */
    public c_2 u0 = K;

    /**
     * The orientation: 1 uses anchor J, any other value anchor K.
     */
    public int v0;

    public g_2() {
        v0 = 0;
        S.clear();
        S.add(u0);
        final int l = R.length;
        for (int i = 0; i < l; i++) {
            R[i] = u0;
        }
    }

    @Override
    public final boolean E() {
        return w0;
    }

    @Override
    public final boolean F() {
        return w0;
    }

    @Override
    public final void W(final u.d_2 mSolver, final boolean forHorizontal) {
        // Ensure the parent widget is available first
        if (V == null) {
            return;
        }

        final int relativeBegin = mSolver.o(u0);
        if (v0 == 1) {
            a0 = relativeBegin;
            b0 = 0;
            P(V.n());
            U(0);
        } else {
            a0 = 0;
            b0 = relativeBegin;
            U(V.u());
            P(0);
        }
    }

    @Override
    public final void d(final u.d_2 mSolver, final boolean forHorizontal) {
        final d_2 constraintWidgetContainer = (e_2) V;
        if (constraintWidgetContainer == null) {
            return;
        }

        c_2 left = constraintWidgetContainer.k(c_2.a_2.LEFT);
        c_2 right = constraintWidgetContainer.k(c_2.a_2.RIGHT);
        boolean inBoundsRTL = false;

        // With behaviour value 2 on this axis, the parent's end edge is also kept behind the anchor
        d_2 parent = this.V;
        if (parent != null && parent.U[0] == 2) {
            inBoundsRTL = true;
        }

        if (v0 == 0) {
            left = constraintWidgetContainer.k(c_2.a_2.TOP);
            right = constraintWidgetContainer.k(c_2.a_2.BOTTOM);
            inBoundsRTL = false;
            if (this.V != null
                    && this.V.U[1] == 2) {
                inBoundsRTL = true;
            }
        }

        if (w0 && u0.c) {
            // The anchor position is already known, so it is fixed directly
            final u.h_2 mStart = mSolver.l(u0);
            mSolver.e(mStart, u0.d());

            if (s0 != -1) {
                if (inBoundsRTL) {
                    final u.h_2 mGuideRight = mSolver.l(right);
                    mSolver.f(mGuideRight, mStart, 0, 5);
                }
            } else if (t0 != -1 && inBoundsRTL) {
                final u.h_2 mGuideRight = mSolver.l(right);
                mSolver.f(mStart, mSolver.l(left), 0, 5);
                mSolver.f(mGuideRight, mStart, 0, 5);
            }
            w0 = false;
            return;
        }

        final u.h_2 mLeft;
        final u.h_2 mRight;
        if (s0 != -1) {
            mLeft = mSolver.l(u0);

            // Offset from the start edge
            mSolver.d(mLeft, mSolver.l(left), s0, 8);

            if (!inBoundsRTL) {
                return;
            }
            mRight = mSolver.l(right);
        } else {
            if (t0 == -1) {
                if (r0 != -1.0F) {
                    final u.h_2 mGuide = mSolver.l(u0);
                    final u.h_2 mEnd = mSolver.l(right);
                    // Row weighting the anchor against the end edge
                    final u.b_2 row = mSolver.m();
                    row.d.h(mGuide, -1.0F);
                    row.d.h(mEnd, r0);
                    mSolver.c(row);
                }
                return;
            }
            mLeft = mSolver.l(u0);
            mRight = mSolver.l(right);

            // Offset from the end edge
            mSolver.d(mLeft, mRight, -t0, 8);

            if (!inBoundsRTL) {
                return;
            }
            mSolver.f(mLeft, mSolver.l(left), 0, 5);
        }
        mSolver.f(mRight, mLeft, 0, 5);
    }


    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final c_2 k(final c_2.a_2 type) {
        // Only the sides that match the orientation expose the anchor
        switch (type.ordinal()) {
            case 1:
            case 3:
                if (v0 == 1) {
                    return u0;
                }
                return null;
            case 2:
            case 4:
                if (v0 == 0) {
                    return u0;
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Passes the value to the anchor and marks the anchor position as set.
     * @param margin The value handed to the anchor.
     */
    public final void X(final int margin) {
        u0.m(margin);
        w0 = true;
    }

    /**
     * Switches the orientation and makes the matching anchor the only one in both anchor lists.
     *
     * @param orientation 1 selects anchor J, any other value anchor K.
     */
    public final void Y(int orientation) {
        if (this.v0 == orientation) {
            return;
        }
        this.v0 = orientation;
        S.clear();
        if (this.v0 == 1) {
            u0 = J;
        } else {
            u0 = K;
        }
        S.add(u0);
        final int l = R.length;
        for (int i = 0; i < l; i++) {
            R[i] = u0;
        }
    }

}
