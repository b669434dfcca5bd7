/*
 * Shows a failure message as a modal dialog over this activity's own layout, taking the title and
 * body text from the "message" string array extra. The dialog is built only when the intent
 * carries extras. Its layout is inflated, filled, and its OK button is wired to CloseListener. The
 * two language branches build the same dialog; only the non-English one makes it non-cancelable.
 */
package com.valvirix.bmi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.com.isc.util.LanguageUtil;

public class Dialog_Fail_Response extends BaseActivity {

    final Context context = this;

    View failView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_balance_result);

        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // Index 0 becomes the title and index 1 the body, so the array must hold at least two
        // entries whenever extras are present.
        String[] message = intent.getStringArrayExtra("message");

        if (b != null) {

            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

            Button btnOK = null;


            // Both branches inflate the same layout and fill the same views. Because context is
            // this activity, the two inflater lookups return the same service.
            if(LanguageUtil.getLanguage(context).equals("en")){

                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

                failView = layoutInflater.inflate(R.layout.activity_fail_response, null);

                TextView title = (TextView) failView.findViewById(R.id.title);

                TextView msg = (TextView) failView.findViewById(R.id.message);

                // set the custom dialog components - text and button

                title.setText(message[0]);

                msg.setText(message[1]);

                alertDialogBuilder.setView(failView);


                btnOK = (Button) failView.findViewById(R.id.OKBtn);


            }
            else
            {

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View failResponseLayout = layoutInflater.inflate(R.layout.activity_fail_response, null);

            alertDialogBuilder.setView(failResponseLayout);

            // set the custom dialog components - text and button
            TextView title = (TextView) failResponseLayout.findViewById(R.id.title);
            TextView msg = (TextView) failResponseLayout.findViewById(R.id.message);
            title.setText(message[0]);
            msg.setText(message[1]);

            // Only this branch blocks dismissal by back press or outside touch; in English the
            // builder keeps its cancelable default.
            alertDialogBuilder.setCancelable(false);

            btnOK = (Button) failResponseLayout.findViewById(R.id.OKBtn);

            }

            // btnOK is assigned in whichever branch ran, so it is never null here.
            btnOK.setText(R.string.ok);

            btnOK.setOnClickListener(new CloseListener(this));

            // show it
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        }
    }


}
