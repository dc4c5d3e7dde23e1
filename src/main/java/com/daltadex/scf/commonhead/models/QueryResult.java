/*
 * The query result model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryResult implements Parcelable {

    public static final Creator<QueryResult> CREATOR = new Creator<QueryResult>() {
        @Override
        public QueryResult createFromParcel(Parcel in) {
            return new QueryResult(in);
        }

        @Override
        public QueryResult[] newArray(int size) {
            return new QueryResult[size];
        }
    };


    public QueryResult(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public QueryResult() {
        this(true);
    }

    public QueryResult(boolean initialize) {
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "QueryResult{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
