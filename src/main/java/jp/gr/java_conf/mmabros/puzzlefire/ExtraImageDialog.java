/*
 * Builds an alert dialog around an inflated image layout, with a title, a message and a single OK
 * button. newInstance puts title, message and pattern into the argument Bundle, and onCreateDialog
 * reads them back. onCreateDialog then picks the listener and attaches two handlers that share the
 * same pattern: a tap on the image calls onInfo, and OK calls onConfirm2 and then dismisses.
 * Because both handlers carry the pattern, one listener can tell which dialog answered.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

public class ExtraImageDialog extends DialogFragment {

    /**
     * Receives onInfo and onConfirm2. It comes from setListener or, while still null, from the
     * activity in onCreateDialog; the handlers read it at click time.
     */
    ExtraImageDialogListener listener = null;

    /**
     * The Bundle keys written here must match the ones onCreateDialog reads.
     */
    public static ExtraImageDialog newInstance(final String title, final String message,
            final String pattern) {
        ExtraImageDialog frag = new ExtraImageDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("pattern", pattern);
        frag.setArguments(args);
        return frag;
    }

    public void setListener(ExtraImageDialogListener l) {
        this.listener = l;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String title = getArguments().getString("title");
        final String message = getArguments().getString("message");
        final String pattern = getArguments().getString("pattern");

        FragmentActivity activity = getActivity();
        // A dialog recreated with its activity has lost the setListener target: the activity is it.
        if (listener == null && activity instanceof ExtraImageDialogListener) {
            listener = (ExtraImageDialogListener) activity;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout is inflated with a null parent because the AlertDialog supplies the container
        // through setView.
        View view = inflater.inflate(R.layout.puzzlefire_dialog_image_extra,
                null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView7);

        // The handler reads dialog.listener only when the image is tapped, so it sees the listener
        // chosen above even though it is built afterwards.
        imageView.setOnClickListener(new ExtraImageClickListener(this, pattern));

        builder.setView(view)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new ExtraImageOkListener(this, pattern));

        // The framework shows and owns the returned dialog; the OK handler closes it through the
        // fragment's dismiss.
        return builder.create();
    }
}
