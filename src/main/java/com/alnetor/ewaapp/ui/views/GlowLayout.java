/*
 * Contract for views that accept a glow type and a color resource tint.
 */
package com.alnetor.ewaapp.ui.views;

public interface GlowLayout {
    void setGlow(int glowType, int glowTint);
}
