/*
 * Two adaptive layout modes, Equal and Spotlight, in declaration order.
 */
package com.daltadex.scf.commonhead.models;

public enum AdaptiveLayoutType
{
  Equal,
  Spotlight,
}
