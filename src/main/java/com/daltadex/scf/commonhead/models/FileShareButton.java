/*
 * One file-sharing button of the paperclip menu: the sharing option it stands for.
 */
package com.daltadex.scf.commonhead.models;

public class FileShareButton {
    public FileShareOption fileShareOption = new FileShareOption();
}
