package com.daltadex.scf.commonhead.models;

/**
 * Sections of the diagnostic view.
 */
public enum DiagnosticSectionType {

    /**
     * General overall status of the diagnostic section
     */
    DSTGeneralOverAll,

    /**
     * VDI check results
     */
    DSTGeneralVDI,

    /**
     * General calling configuration for Webex Calling
     */
    DSTConfigurationCallingWebex,

    /**
     * General calling configuration for Advanced Calling
     */
    DSTConfigurationAdvancedCalling,

    /**
     * Voice mail part of calling configuration
     */
    DSTConfigurationCallingVoiceMail,

    /**
     * Device pairing settings
     */
    DSTConfigurationDevicePairing,

    /**
     * Meeting configurations
     */
    DSTConfigurationMeeting,

    /**
     * Audio statistics generic data
     */
    DSTStatisticsAudioGeneral,

    /**
     * Audio statistics real-time data
     */
    DSTStatisticsAudioDynamic,

    /**
     * Video statistics generic data
     */
    DSTStatisticsVideoGeneral,

    /**
     * Video statistics real-time data
     */
    DSTStatisticsVideoDynamic,

    /**
     * Share statistics generic data
     */
    DSTStatisticsShareGeneral,

    /**
     * Share statistics real-time data
     */
    DSTStatisticsShareDynamic,

    /**
     * CPU general performance data
     */
    DSTPerformanceCPUGeneral,

    /**
     * Memory general performance data
     */
    DSTPerformanceMemoryGeneral,

    /**
     * Energy general performance data
     */
    DSTPerformanceEnergyGeneral,

    /**
     * Screen Reader Input General
     */
    DSTSRInputGeneral,

    /**
     * Screen Reader Output General
     */
    DSTSROutputGeneral,

    /**
     * Video Extra Page
     */
    DSTVideoExtraPage,

    /**
     * Page Individual Details Section
     */
    DSTPageIndividualDetails

}
