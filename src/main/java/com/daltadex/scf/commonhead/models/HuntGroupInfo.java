/*
 * The hunt group model of the core: the title of the login toggle, the text shown when the phone
 * service is disconnected, and whether that error is shown (which also disables the toggle).
 */
package com.daltadex.scf.commonhead.models;

public class HuntGroupInfo {

    public String toggleCellTitle = "";

    public String phoneServiceDisconnectedErrorString = "";

    public boolean ifShowErrorPage;

    public HuntGroupInfo() {
    }

    public HuntGroupInfo(String toggleCellTitle, String phoneServiceDisconnectedErrorString, boolean ifShowErrorPage) {
        this.toggleCellTitle = toggleCellTitle;
        this.phoneServiceDisconnectedErrorString = phoneServiceDisconnectedErrorString;
        this.ifShowErrorPage = ifShowErrorPage;
    }

    @Override
    public String toString() {
        return "HuntGroupInfo{toggleCellTitle=" + toggleCellTitle + ", ifShowErrorPage=" + ifShowErrorPage + "}";
    }
}
