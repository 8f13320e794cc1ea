// Stand-in for LWJGL's GL11: only the members FendaLin uses.
package org.lwjgl.opengl;

public final class GL11 {
    public static final int GL_QUADS = 7;
    public static final int GL_GREATER = 516;
    public static final int GL_FOG = 2912;

    private GL11() {
    }

    public static boolean glIsEnabled(int cap) {
        // Always false here; OpenGL reports the real state.
        return false;
    }
}
