/*
 * Factory contract whose single method returns a holder object.
 */
package com.raldanor.mvp.widget.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
