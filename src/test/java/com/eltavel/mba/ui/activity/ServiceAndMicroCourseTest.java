/*
 * Follows two home-tab cards through the Courses helper. The first is a service course, which
 * leads to its order until the user is enrolled and to an assistant chat after that. The second is
 * a micro-course, whose WeChat button ends in a toast because WeChat is not installed.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.eltavel.mba.AppStarter.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D6 a service course, bought and not; D7 a WeChat micro-course. Both from the home tab's cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ServiceAndMicroCourseTest {
    private final Courses courses = new Courses();

    @Test
    public void aServiceCourseIsBoughtThroughAnOrderAndOnceBoughtLeadsToTheAssistant() {
        courses.start(Courses.USER).tap("训练营");
        Activity sale = courses.tap("1对1择校规划");
        // The expected text depends on AppStarter.texts giving the screen's texts in this order,
        // joined by |.
        assertTrue(texts(sale).contains("| ￥999.0 | 原价 ￥1299 | 已有42人购买 | 立即购买"));
        Intent order = courses.tap("立即购买").getIntent();
        assertEquals(ComfirmOrderActivtiy.class.getName(), order.getComponent().getClassName());
        assertEquals("6001 999.0", order.getStringExtra("courseId") + " " + order.getStringExtra("coursePrice"));
        // Enrolling user 1 in course 6001 and starting again makes the same card offer 立即学习
        // instead of the order button.
        courses.enrol("6001");
        courses.start(Courses.USER).tap("训练营");
        courses.tap("1对1择校规划");
        Activity chat = courses.tap("立即学习");
        assertTrue(chat instanceof ServiceChatActivity);
        // The chat screen shows an assistant id built from the course id 6001.
        assertTrue(texts(chat).contains("| mba-zhujiao-6001 |"));
    }

    @Test
    public void aMicroCourseOpensItsMiniProgramInWeChatWhichIsNotInstalled() {
        Activity micro = courses.start(null).tap("每日一题微课");
        assertTrue(micro instanceof WxCourseActivity);
        courses.tap("添加老师微信，免费领取");
        assertEquals("您手机没有安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
    }
}
