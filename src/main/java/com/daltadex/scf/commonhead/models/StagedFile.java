/*
 * The staged file model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class StagedFile implements Parcelable {

    public static final Creator<StagedFile> CREATOR = new Creator<StagedFile>() {
        @Override
        public StagedFile createFromParcel(Parcel in) {
            return new StagedFile(in);
        }

        @Override
        public StagedFile[] newArray(int size) {
            return new StagedFile[size];
        }
    };

    /**
     * Holds the first StagedFileDataType constant, ECM_Box, the only one shown, unless the boolean
     * constructor ran with initialize false, which leaves it null.
     */
    public StagedFileDataType dataType;
    /** Where the file is: its address (or path) to show it from. */
    public String fileFullPath = "";
    /** The file's id at its cloud storage provider. */
    public String ecmFileId = "";

    /**
     * Reads the three entries in writeToParcel's order; readValue turns a written null back into
     * null and a written constant back into the enum.
     */
    public StagedFile(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.dataType = (StagedFileDataType) in.readValue(classLoader);
        this.fileFullPath = (String) in.readValue(classLoader);
        this.ecmFileId = (String) in.readValue(classLoader);
    }

    public StagedFile() {
        this(true);
    }

    /**
     * With initialize false the default is skipped, so dataType stays null while both strings keep
     * their empty-string initialisers.
     */
    public StagedFile(boolean initialize) {
        if (initialize) {
            this.dataType = StagedFileDataType.values()[0];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StagedFile that = (StagedFile) object;
        return Objects.equals(this.dataType, that.dataType) && Objects.equals(this.fileFullPath, that.fileFullPath)
                && Objects.equals(this.ecmFileId, that.ecmFileId);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Wraps Objects.hash of the same three fields that equals compares as 31 * 7 plus that
        // hash, so instances that are equal here hash alike.
        result = 31 * result + (Objects.hash(this.dataType, this.fileFullPath, this.ecmFileId));
        return result;
    }

    @Override
    public String toString() {
        // Only dataType goes into the text, through LogHelper.debugStringValue; fileFullPath and
        // ecmFileId are left out.
        return String.format(
                "StagedFile{dataType=%s}",
                LogHelper.debugStringValue("dataType", this.dataType)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.dataType);
        dest.writeValue(this.fileFullPath);
        dest.writeValue(this.ecmFileId);
    }
}
