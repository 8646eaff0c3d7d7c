/*
 * Only nests IAskPermission, whose arguments mirror those of Android's permission request.
 */
package com.jalrafen.coffee_automatization.fragment.dialog;

public class PermissionDialogFragment {

    /**
     * Implemented by the screen that asks Android for permissions again.
     */
    public interface IAskPermission {
        void retryAskPermission(String[] permissions, int requestCode);
    }
}
