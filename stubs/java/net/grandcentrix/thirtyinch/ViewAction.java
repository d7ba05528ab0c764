/*
 * Stand-in for ThirtyInch (net.grandcentrix.thirtyinch), which no registry here serves: work that
 * a presenter hands to its view.
 */
package net.grandcentrix.thirtyinch;

public interface ViewAction<V extends TiView> {

    void call(V view);
}
