/*
 * Mutable option holder with a public title and a public choose flag.
 */
package com.eltavel.mba.model;

public class JointOfferBean {
    public boolean choose = false;
    public String title;

    public JointOfferBean(String title, boolean choose) {
        this.title = title;
        this.choose = choose;
    }
}
