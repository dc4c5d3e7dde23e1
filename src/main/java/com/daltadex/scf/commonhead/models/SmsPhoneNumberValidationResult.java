/*
 * The kinds of sms phone number validation result that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SmsPhoneNumberValidationResult {
    RequestError,
    MissingCountryCode,
    MissingCountryCodeAndAreaCode,
    Valid
}
