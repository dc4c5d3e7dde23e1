/*
 * The conversation's paperclip menu as the core describes it: the file-sharing buttons it offers.
 */
package com.daltadex.scf.commonhead.models;

import java.util.ArrayList;

public class PaperClipMenu {
    public ArrayList<FileShareButton> fileShareButtons = new ArrayList<>();
}
