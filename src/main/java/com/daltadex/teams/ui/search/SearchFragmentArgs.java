/*
 * The arguments of the search screen, in the form the navigation's argument classes take: the text
 * to search for when the screen opens (searchString, none by default).
 */
package com.daltadex.teams.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchFragmentArgs {
  @Nullable
  private final String searchString;

  private SearchFragmentArgs(@Nullable String searchString) {
    this.searchString = searchString;
  }

  @NonNull
  public static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
    return new SearchFragmentArgs(bundle.getString("searchString"));
  }

  @Nullable
  public String getSearchString() {
    return searchString;
  }
}
