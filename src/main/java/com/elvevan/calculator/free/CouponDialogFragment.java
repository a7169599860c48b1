/*
 * Lets the user enter a coupon code, checks it against a remote server on a background thread, and
 * on success stores the server's reply in the hosting activity's preferences. A click on OK locks
 * the input, shows the progress bar and starts a CouponCheckTask with the trimmed, upper-cased
 * code and the device id. The task's doInBackground posts these through postRequest, and
 * onPostExecute unlocks the controls and reads the reply text. The view fields are filled in
 * onCreateView and shared with the task, so they must exist before any click. Only one task is
 * tracked at a time, and dismissing the dialog cancels it.
 */
package com.elvevan.calculator.free;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class CouponDialogFragment extends DialogFragment implements View.OnClickListener {
	
	TextView statusView;
	EditText couponCodeInput;
	CouponCheckTask checkTask;
	ProgressBar progressBar;
	
	Button okButton;
	
	
	/**
	 * Builds a form-urlencoded body by URL-encoding each key and value as UTF-8 and joining the
	 * pairs with '&', so {a=1, b="x y"} becomes "a=1&b=x+y". Pair order follows HashMap iteration
	 * and is not fixed, and an empty map gives "".
	 */
	private String encodeParams(HashMap<String, String> params)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;

		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (first)
				first = false;
			else
				result.append("&");

			result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}

		return result.toString();
	}

	/**
	 * Returns the response body with its lines joined and the line breaks dropped. A non-200
	 * status or any exception leaves the result as "", so callers never receive null.
	 */
	public String postRequest(String url, HashMap<String, String> params) {
		String result = "";
		try {
			URL urlObj = new URL(url);
			HttpURLConnection httpConn = (HttpURLConnection) urlObj.openConnection();

			httpConn.setReadTimeout(15000);
			httpConn.setUseCaches(false);
			httpConn.setDefaultUseCaches(false);
			httpConn.setConnectTimeout(15000);
			httpConn.setRequestMethod("POST");
			httpConn.setDoInput(true);
			httpConn.setDoOutput(true);

			OutputStream os = httpConn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
			writer.write(encodeParams(params));

			// The body is fully written and the stream closed before getResponseCode, which
			// completes the request and waits for the reply.
			writer.flush();
			writer.close();
			os.close();

				int resultCode = httpConn.getResponseCode();
			    if(resultCode == 200) {
			            BufferedReader in = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
			            String line = "";
			            while ((line=in.readLine()) != null) {
			                result+=line;
			            }
			        }

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;

	}


	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btCancel:
			dismiss();
			break;
		case R.id.btOk:
			// Empty input does nothing. A check that is still running is cancelled and replaced,
			// and cancel(true) keeps its onPostExecute from running, so only the latest result
			// updates the dialog.
			if (!couponCodeInput.getText().toString().isEmpty()) {
				
				if (checkTask != null) {
					checkTask.cancel(true);
					checkTask = null;
				}
				
				checkTask = new CouponCheckTask();
				
				progressBar.setVisibility(View.VISIBLE);
				couponCodeInput.setEnabled(false);
				statusView.setText("");
				statusView.setVisibility(View.INVISIBLE);
				okButton.setEnabled(false);
				// The code goes first and the device id second, which is the order doInBackground
				// reads them as params[0] and params[1].
				checkTask.execute(couponCodeInput.getText().toString().trim().toUpperCase(), ((MainActivity) getActivity()).getDeviceUniqueId());
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().setTitle(getString(R.string.enter_coupon_code_title));
		
		View couponView = inflater.inflate(R.layout.enter_coupon_code_dialog, null);
		couponView.findViewById(R.id.btOk).setOnClickListener(this);
		couponView.findViewById(R.id.btCancel).setOnClickListener(this);
		
		statusView =(TextView) couponView.findViewById(R.id.tvStatus);
		couponCodeInput = ((EditText) couponView.findViewById(R.id.couponCode));
		// AllCaps matches the toUpperCase applied when sending, and the input is capped at 64
		// characters.
		couponCodeInput.setFilters(new InputFilter[] { new InputFilter.AllCaps(), new InputFilter.LengthFilter(64) });
		
		progressBar = (ProgressBar) couponView.findViewById(R.id.checkingProgress);
		okButton = (Button) couponView.findViewById(R.id.btOk);
		
		return couponView;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Cancelling here stops a late onPostExecute from touching views or the activity after the
		// dialog is gone.
		if (checkTask != null)
			checkTask.cancel(true);
		super.onDismiss(dialog);
	}

	/**
	 * Runs postRequest off the main thread and returns the reply string, which is its only result.
	 */
	class CouponCheckTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			HashMap<String, String> postParams = new HashMap<String, String>();
			postParams.put("app_id", "YOUR_APP_ID");
			postParams.put("coupon_code", params[0]);
			postParams.put("device_id", params[1]);
			
			String response = postRequest("https://coupons.example/api/android/", postParams);

			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			progressBar.setVisibility(View.INVISIBLE);
			statusView.setVisibility(View.VISIBLE);
			couponCodeInput.setEnabled(true);
			okButton.setEnabled(true);
			
			// There are three outcomes: the exact text "INCORRECT_COUPON" shows an error, and a
			// reply wrapped in the fixed start and end markers carries state to store. Anything
			// else, including the "" from a failed request, is reported as a connection failure.
			if (result.equals("INCORRECT_COUPON")) {
				statusView.setText(getString(R.string.incorrect_coupon_code));
				
			} else if (result.startsWith("Narasimha_#") && result.endsWith("#_Narasimha")) {
				
				// With 11-character markers, a 25-character reply gives substring(11, 14), which
				// is the 3 characters between them. If the two markers overlap in a reply shorter
				// than 22 characters, substring throws and the catch only dismisses.
				try {
					// Strip the 11-character markers on both ends
					String pstate = result.substring(11, (result.length() - 11));

					((MainActivity) getActivity()).prefs.edit().putString("OPTION_PSTATE", pstate).commit();
					
					((MainActivity) getActivity()).recreate();
					
					dismiss();
				} catch (Exception e) {
					// Any failure while storing the state or recreating the activity still closes
					// the dialog, and no status message is shown.
					dismiss();
				}

			} else {
				statusView.setText(getString(R.string.cannot_connect_to_server));
			}

		}
	}

}
