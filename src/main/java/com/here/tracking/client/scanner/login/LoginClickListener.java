/*
 * Routes a click to one of three actions on a LoginActivity, chosen by the action code given at
 * construction.
 */
package com.here.tracking.client.scanner.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View it) {
      // 0 starts the login; 1 and 2 open web pages through an ACTION_VIEW intent.
      switch (this.action) {
         case 0:
            LoginActivity.performLogin((LoginActivity) this.target);
            break;
         case 1:
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://accounts-portal.example/reset-password"));
            ((LoginActivity) this.target).startActivity(intent);
            break;
         case 2:
            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://tracking-portal.example/login?redirect=%2F"));
            ((LoginActivity) this.target).startActivity(intent);
            break;
         default:
            // Any other code throws a NullPointerException.
            throw null;
      }
   }
   /**
    * Cast to LoginActivity in every case, so a target of any other type throws ClassCastException
    * on click.
    */
   public final Object target;
   public final int action;

   public LoginClickListener(int action, Object target) {
      this.action = action;
      this.target = target;
   }
}
