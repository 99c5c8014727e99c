/*
 * Declares a model type with no fields or methods.
 */
package com.eltavel.mba.model;

public class TopicPracticeBean {
}
