/*
 * Checks AlterDialogView built through its Builder. The texts given to the builder must appear in
 * the title, message and button views. The positive listener must receive the dialog itself and
 * BUTTON_POSITIVE. A custom content view must be placed directly in the content container, and a
 * negative button that was never set must be hidden. It also checks that MResource resolves the
 * Dialog style by name to the same id as R.
 */
package com.zallaro.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.lannotia.lannotia360.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlterDialogViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Both fields are filled by the positive listener so the test can check what the dialog passed
     * it.
     */
    private DialogInterface mClicked;
    private int mWhich;

    private static String text(AlterDialogView dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsItsTextsAndReportsThePositiveClick() {
        AlterDialogView dialog = new AlterDialogView.Builder(context).setTitle("提示").setMessage("确定退出登录吗？")
                .setPositiveButton("确定", (d, which) -> {
                    mClicked = d;
                    mWhich = which;
                })
                .setNegativeButton("取消", null).create();
        dialog.show();
        // MResource looks a resource up by type and name at run time; the result must agree with
        // the compiled R constant.
        assertEquals(R.style.Dialog, MResource.getIdByName(context, "style", "Dialog"));
        assertEquals("提示", text(dialog, R.id.tv_title));
        assertEquals("确定退出登录吗？", text(dialog, R.id.message));
        assertEquals("取消", text(dialog, R.id.negativeButton));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.negativeButton).getVisibility());
        dialog.findViewById(R.id.positiveButton).performClick();
        assertSame(dialog, mClicked);
        assertEquals(DialogInterface.BUTTON_POSITIVE, mWhich);
    }

    @Test
    public void customViewGoesIntoContentAndMissingNegativeIsHidden() {
        View custom = new View(context);
        AlterDialogView dialog = new AlterDialogView.Builder(context).setTitle("提示").setContentView(custom)
                .setPositiveButton("确定", null).create();
        dialog.show();
        // The custom view's parent is the content container itself, not a wrapper placed inside
        // it.
        assertSame(dialog.findViewById(R.id.content), custom.getParent());
        // No negative button was set, so its view is hidden rather than shown with empty text.
        assertEquals(View.GONE, dialog.findViewById(R.id.negativeButton).getVisibility());
    }
}
