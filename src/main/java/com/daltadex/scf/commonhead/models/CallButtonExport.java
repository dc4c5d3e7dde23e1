package com.daltadex.scf.commonhead.models;

/**
 * An enumeration of model used  to check button is present in call view/alert.
 */
public enum CallButtonExport {
    /**
     * Nothing, some default value
     */
    None,
    /**
     * Call is active (in call view) type.
     */
    CallView,
    /**
     * Call is in Interstitial page (in pre-call screen) type.
     */
    CallInterstitial,
    /**
     * Call is in alert (in call alert panel) type.
     */
    Alert,
    /**
     * Call is sharing some data (in call view) type.
     */
    Share,
    /**
     * Call is in StopShare (in call view) type.
     */
    StopShare,
    /**
     * Call is in pull call sate (in call view) type.
     */
    CallPull
}
