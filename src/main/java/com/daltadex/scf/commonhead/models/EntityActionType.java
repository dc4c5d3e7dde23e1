package com.daltadex.scf.commonhead.models;

/**
 * Client side action type for `EntityAction`.
 */
public enum EntityActionType {

    /**
     * No action attached to this action entity
     */
    None,

    /**
     * Show more content on this entity
     */
    More,

    /**
     * Retry sending this entity
     */
    Retry,

    /**
     * Reload the entity which relates to loading progress
     */
    Reload,

    /**
     * Confirm entity content
     */
    Confirm,

    /**
     * Cancel the operation
     */
    Cancel,

    /**
     * Edit entity content
     */
    Edit,

    /**
     * Copy the entity content
     */
    Copy,

    /**
     * Fold entity content for collapse view
     */
    Fold,

    /**
     * Open settings for error entity
     */
    OpenSettings

}
