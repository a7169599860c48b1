/*
 * Catches uncaught exceptions and builds a plain-text report of the time, locale, app version,
 * build fields, internal storage sizes and stack trace, then offers to email it. uncaughtException
 * assembles the report, using appendDeviceInfo for the device section, and hands it to
 * showCrashDialog. That method shows an AlertDialog from a new thread with its own looper. Both
 * dialog buttons end the process with System.exit. The constructor keeps the context both per
 * instance and in a static field, and the send action uses the static one, so the most recently
 * constructed handler's context starts the email activity.
 */
package com.elvevan.calculator.free;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Locale;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Overwritten by every new instance and read only when starting the send intent.
	 */
	private static Context sharedContext;
	private Context context;

	private void appendDeviceInfo(StringBuilder output) {
		
		// Each device line has the form "Label: value\n".
		output.append("Locale: "); 
		output.append(Locale.getDefault());
		output.append('\n');

		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			output.append("Version: ");
			output.append(pi.versionName);
			output.append('\n');

			output.append("Package: ");
			output.append(pi.packageName);
			output.append('\n');
		} catch (Exception ignored) {
			output.append("Could not get Version information for ");
			output.append(context.getPackageName());
		}

		output.append("Phone Model: ");
		output.append(android.os.Build.MODEL);
		output.append('\n');

		output.append("Android Version: ");
		output.append(android.os.Build.VERSION.RELEASE);
		output.append('\n');

		output.append("Board: ");
		output.append(android.os.Build.BOARD);
		output.append('\n');

		output.append("Brand: ");
		output.append(android.os.Build.BRAND);
		output.append('\n');

		output.append("Device: ");
		output.append(android.os.Build.DEVICE);
		output.append('\n');

		output.append("Host: ");
		output.append(android.os.Build.HOST);
		output.append('\n');

		output.append("ID: ");
		output.append(android.os.Build.ID);
		output.append('\n');

		output.append("Model: ");
		output.append(android.os.Build.MODEL);
		output.append('\n');

		output.append("Product: ");
		output.append(android.os.Build.PRODUCT);
		output.append('\n');

		output.append("Type: ");
		output.append(android.os.Build.TYPE);
		output.append('\n');
		
		// Both sizes are in bytes for the partition returned by Environment.getDataDirectory.
		StatFs stat = getDataStatFs();
		
		output.append("Total Internal memory: ");
		output.append(getTotalBytes(stat));
		output.append('\n');
		
		output.append("Available Internal memory: ");
		output.append(getAvailableBytes(stat));
		output.append('\n');		

	}
	
	@SuppressWarnings("deprecation")
	private long getAvailableBytes(StatFs stat) {
		// blockSize is a long, so the multiplication is done in long and cannot overflow int. For
		// example, 4096-byte blocks times 1,000,000 available blocks gives 4,096,000,000 bytes.
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		
		return blockSize * availableBlocks;
	}

	@SuppressWarnings("deprecation")
	private long getTotalBytes(StatFs stat) {
		// Uses the same long multiplication as getAvailableBytes, but with the total block count.
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		
		return blockSize * totalBlocks;
	}

	private StatFs getDataStatFs() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		return stat;
	}

	public CrashReportHandler(Context ctxt) {

		context = ctxt;
		sharedContext = ctxt;
	}

	public void showCrashDialog(final StringBuilder errorBody) {

		// The builder is created with the instance context and then configured and shown from the
		// new thread.
		final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		// The dialog needs its own looper because the crashed thread may not have one
		Thread d = new Thread() {
			// Looper.prepare lets this thread build and show the dialog and receive its button
			// callbacks. Looper.loop then blocks while the dialog is up, until a button exits the
			// process.
			public void run() {
				Looper.prepare();
				dialog.setTitle(context.getResources().getString(R.string.report_sorry));
				dialog.create();
				
				dialog.setNegativeButton(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Ends the process without sending anything.
								System.exit(0);
								
							}
				});
				
				dialog.setPositiveButton(context.getResources().getString(R.string.report), new DialogInterface.OnClickListener() {
							

							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent sendIntent = new Intent(Intent.ACTION_SEND);
								
								String subject = context.getResources().getString(R.string.subject_fix_app);
								// The body is a greeting string, a blank line, the full report and
								// another blank line.
								StringBuilder body = new StringBuilder(context.getResources().getString(R.string.yoddle)).append('\n').append('\n').append(errorBody).append('\n').append('\n');
								
								sendIntent.setType("message/rfc822");
								
								sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "reports@crashmail.example" });
								
								sendIntent.putExtra(Intent.EXTRA_TEXT, body.toString());
								sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
								sendIntent.setType("message/rfc822");

								sharedContext.startActivity(sendIntent);

								// The process exits right after the email activity is started.
								System.exit(0);
								
							}
				});
				dialog.setMessage(context.getResources().getString(R.string.application_has_crashed));
				dialog.show();
				Looper.loop();
			}
		};
		d.start();

	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		// Any Throwable raised while building or showing the report is swallowed, so the handler
		// just returns without showing anything.
		try {
			// The report has a dated header, "Informations :" with the device lines, then "Stack:"
			// with the printed trace, and ends with a closing marker line.
			StringBuilder report = new StringBuilder();
			Date date = new Date();

			report.append("Error Report collected on : ");
			report.append(date.toString());
			report.append('\n');
			report.append('\n');

			report.append("Informations :");
			report.append('\n');
			appendDeviceInfo(report);
			report.append('\n');
			report.append('\n');
			report.append("Stack:\n");
			final Writer result = new StringWriter();
			final PrintWriter printWriter = new PrintWriter(result);
			// Printing into a StringWriter captures the full trace, including any "Caused by"
			// sections, as text.
			exception.printStackTrace(printWriter);
			report.append(result.toString());
			printWriter.close();
			report.append('\n');
			report.append("**** End of current Report ***");
			showCrashDialog(report);
		} catch (Throwable ignored) {
		}

	}
}
