/*
 * Dialog holding an EditText filled with targetText's words; OK writes the edited words back, and
 * Cancel only closes it, leaving the text as it was.
 */
package com.valnobex.letterphotoframes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

/** Asks for the words of targetText; OK puts them on it. */
public class AlertFragment extends DialogFragment {
	/**
	 * Must be set before the dialog is created, because onCreateDialog reads it at once.
	 */
	public TextEditorView targetText;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final EditText input = new EditText(getActivity());
		input.setText(targetText.getText());
		return new AlertDialog.Builder(getActivity())
				.setTitle("Your text")
				.setView(input)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						targetText.setText(input.getText().toString());
					}
				})
				.setNegativeButton("Cancel", null)
				.create();
	}
}
