/*
 * Robolectric tests for two share dialogs. Each dialog is shown on a bare Activity through show(),
 * and then one of its rows is clicked. The tests then check the latest toast and whether the
 * dialog is still showing. For the copy row they also check what landed on the clipboard.
 */
package com.eltavel.mba.ui.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;

import com.eltavel.mba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.eltavel.mba.TestUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** O5 share a course or page: the share sheet (no QQ or WeChat client here) and the document sheet's copy link. */
@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {
    private static final String URL = "https://m.mba-school.example/mobMba/course.html?courseId=1001";

    /** Shows the sheet the way the course screens do. */
    private static Activity show(DialogFragment sheet) {
        // setup() takes the bare Activity through create, start and resume, so its FragmentManager
        // can host the dialog.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        sheet.show(host.getFragmentManager(), "share");
        // Running the pending transaction makes the show take effect now, so getDialog() is set
        // before the tests look up views in it.
        host.getFragmentManager().executePendingTransactions();
        return host;
    }

    @Test
    public void sharingNeedsAClientAndClosesTheSheet() {
        ShareFragment sheet = ShareFragment.newInstance("", URL, "数学基础精讲", "一起备考MBA");
        show(sheet);
        click(sheet.getDialog().findViewById(R.id.rel_qq));
        assertEquals("请先安装QQ客户端", ShadowToast.getTextOfLatestToast());
        // The QQ row leaves the sheet open, while the WeChat row below closes it. The null check
        // on the WeChat line covers a dismissed fragment whose dialog is already gone.
        assertTrue(sheet.getDialog().isShowing());
        click(sheet.getDialog().findViewById(R.id.rel_wechat));
        assertFalse(sheet.getDialog() != null && sheet.getDialog().isShowing());
    }

    @Test
    public void theDocumentSheetCopiesTheLink() {
        OpenPDFFragment sheet = OpenPDFFragment.newInstance("", URL, "真题", "真题");
        Activity host = show(sheet);
        click(sheet.getDialog().findViewById(R.id.rel_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The first clip item must hold exactly the URL given to newInstance.
        assertEquals(URL, ((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertFalse(sheet.getDialog() != null && sheet.getDialog().isShowing());
    }
}
