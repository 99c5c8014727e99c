package com.eltavel.mba.model;

/** Reply of getUserRegShow; nothing of it is read. */
public class UserRegShowBean {
}
