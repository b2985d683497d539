/*
 * Builds an alert dialog around an inflated image layout, with a title, a message and a single OK
 * button. newInstance puts title, message and pattern into the argument Bundle, and onCreateDialog
 * reads them back. onCreateDialog then picks the listener and attaches two handlers that share the
 * same pattern: a tap on the image calls onInfo, and OK calls onConfirm3 and then dismisses.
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

public class ImageDialog extends DialogFragment {

    /**
     * Receives onInfo and onConfirm3. It comes from setListener or, while still null, from the
     * activity in onCreateDialog; the handlers read it at click time.
     */
    ImageDialogListener listener = null;

    /**
     * The Bundle keys written here must match the ones onCreateDialog reads.
     */
    public static ImageDialog newInstance(final String title, final String message,
            final String pattern) {
        ImageDialog frag = new ImageDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("pattern", pattern);
        frag.setArguments(args);
        return frag;
    }

    public void setListener(ImageDialogListener l) {
        this.listener = l;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String title = getArguments().getString("title");
        final String message = getArguments().getString("message");
        final String pattern = getArguments().getString("pattern");

        FragmentActivity activity = getActivity();
        // A dialog recreated with its activity has lost the setListener target: the activity is it.
        if (listener == null && activity instanceof ImageDialogListener) {
            listener = (ImageDialogListener) activity;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout is inflated with a null parent because the AlertDialog supplies the container
        // through setView.
        View view = inflater.inflate(R.layout.puzzlefire_dialog_image, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView6);

        // The handler reads dialog.listener only when the image is tapped, so it sees the listener
        // chosen above even though it is built afterwards.
        imageView.setOnClickListener(new ImageDialogClickListener(this, pattern));

        builder.setView(view)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new ImageDialogOkListener(this, pattern));

        // The OK handler closes the returned dialog through the fragment's dismiss.
        return builder.create();
    }

}
