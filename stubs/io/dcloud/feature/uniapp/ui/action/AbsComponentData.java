package io.dcloud.feature.uniapp.ui.action;

/**
 * Stand-in for the uni-app runtime's component node data (the host program, not rebuilt here).
 */
public abstract class AbsComponentData {
}
