/*
 * Stand-in for ThirtyInch (net.grandcentrix.thirtyinch), which no registry here serves: the
 * marker type of the views that a TiPresenter drives.
 */
package net.grandcentrix.thirtyinch;

public interface TiView {
}
