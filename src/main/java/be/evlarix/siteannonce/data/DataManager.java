/*
 * Runs the app's network calls through one lazily created Volley request queue and turns JSON
 * replies into typed objects with a shared Jackson mapper. Each fetch method builds its URL and
 * wraps a Volley request whose success callback turns the org.json reply back into text and parses
 * it with Jackson. The result goes to a ResponseListener, with parse failures and Volley errors
 * both arriving as onError. Requests are tagged with their method name for cancelPendingRequests,
 * and the same queue backs the image loader.
 */
package be.evlarix.siteannonce.data;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import be.evlarix.siteannonce.core.SiteAnnonceApplication;
import be.evlarix.siteannonce.core.Urls;
import be.evlarix.siteannonce.data.objects.AdData;
import be.evlarix.siteannonce.data.objects.AdPostResponse;
import be.evlarix.siteannonce.data.objects.CountryConfig;
import be.evlarix.siteannonce.data.objects.KeywordsList;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

public class DataManager {

	/**
	 * Failures arrive as java.lang.Error objects that are created and passed, never thrown; a
	 * request cancelled through cancelPendingRequests calls neither method.
	 */
	public interface ResponseListener<T> {
		void onSuccess(T data);
		void onError(Error e);
	}

	public static final String TAG = DataManager.class.getSimpleName();

	private ImageLoader mImageLoader;
	private RequestQueue mRequestQueue;
	/**
	 * Shared by every parser below; the constructor turns off failing on unknown properties, so
	 * extra fields in server JSON are skipped instead of raising IOException.
	 */
	ObjectMapper objectMapper = new ObjectMapper();

	DataManager() {
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	public static DataManager getInstance() {
		return SingletonHolder.instance;
	}

	public <T> void addToRequestQueue(Request<T> req) {
		req.setTag(TAG);
		getRequestQueue().add(req);
	}

	/**
	 * A null or empty tag falls back to TAG, so cancelPendingRequests(TAG) also cancels those
	 * requests.
	 */
	public <T> void addToRequestQueue(Request<T> req, String tag) {
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
		getRequestQueue().add(req);
	}

	/**
	 * Does nothing if no request was ever queued, because the queue is created only on first use.
	 */
	public void cancelPendingRequests(Object tag) {
		if (mRequestQueue != null) {
			mRequestQueue.cancelAll(tag);
		}
	}

	public void getCitiesForString(String searchString, final ResponseListener<ArrayList<String>> listener) {
		String urlString;

		try {
			// Urls.citiesPath() must contain exactly one %s, which receives the search string
			// percent-encoded as UTF-8, a space as "%20" as a path needs. For example,
			// "new york" becomes "new%20york", and "%", "+" or "&" reach the server as typed.
			urlString = Urls.baseUrlString() + String.format(Urls.citiesPath(),
					URLEncoder.encode(searchString, "UTF-8").replace("+", "%20"));
			// new URL rejects an unknown protocol and toURI rejects text that breaks URI syntax;
			// either failure calls onError at once on the calling thread and queues nothing.
			URL url = new URL(urlString);
			URI uri = url.toURI();
			urlString = uri.toString();
		} catch (UnsupportedEncodingException | MalformedURLException | URISyntaxException e) {
			Log.e(TAG, "urlString is invalid : " + e.getMessage());

			listener.onError(new Error("urlString is invalid"));
			return;
		}

		JsonArrayRequest jsonRequest = new JsonArrayRequest(urlString, new Response.Listener<JSONArray>() {
			@Override
			public void onResponse(JSONArray response) {
				VolleyLog.d(TAG, response.toString());
				try {
					// The reply is read as a JSON array of strings, e.g. ["Paris","Lyon"] gives a
					// two-item list; a reply Jackson cannot map raises IOException, which reaches
					// onError with its message.
					ArrayList<String> cities = objectMapper.readValue(response.toString(), new TypeReference<ArrayList<String>>() {
					});
					listener.onSuccess(cities);
				} catch (IOException e) {
					VolleyLog.e(TAG, "Exception : " + e.getMessage());
					listener.onError(new Error(e.getMessage()));
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyLog.d(TAG, "Error: " + error.getMessage());

				listener.onError(new Error(error.getLocalizedMessage()));
			}
		});

		// With the method name as tag, cancelPendingRequests("getCitiesForString") drops a lookup
		// still in flight.
		addToRequestQueue(jsonRequest, "getCitiesForString");
	}

	public void getCountriesConfig(final ResponseListener<ArrayList<CountryConfig>> listener) {
		String urlString = Urls.countryConfigUrlString();

		JsonArrayRequest jsonRequest = new JsonArrayRequest(urlString, new Response.Listener<JSONArray>() {
			@Override
			public void onResponse(JSONArray response) {
				VolleyLog.d(TAG, response.toString());
				try {
					ArrayList<CountryConfig> configList = objectMapper.readValue(response.toString(), new TypeReference<ArrayList<CountryConfig>>() {
					});
					listener.onSuccess(configList);
				} catch (IOException e) {
					VolleyLog.e(TAG, "Exception : " + e.getMessage());
					listener.onError(new Error(e.getMessage()));
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyLog.d(TAG, "Error: " + error.getMessage());

				listener.onError(new Error(error.getLocalizedMessage()));
			}
		});


		addToRequestQueue(jsonRequest, "getCountriesConfig");
	}

	public ImageLoader getImageLoader() {
		// Called first so mRequestQueue exists before it is handed to the ImageLoader; the loader
		// is then created once and reused with its LruBitmapCache.
		getRequestQueue();
		if (mImageLoader == null) {
			mImageLoader = new ImageLoader(mRequestQueue, new LruBitmapCache());
		}

		return this.mImageLoader;
	}

	public void getKeywordsForString(final String searchString, final ResponseListener<KeywordsList> listener) {
		String urlString;

		try {
			// The search string goes into the query percent-encoded as in the cities lookup.
			urlString = Urls.baseUrlString() + Urls.keywordsListPath() + String.format("?itemName=%s",
					URLEncoder.encode(searchString, "UTF-8").replace("+", "%20"));
			URL url = new URL(urlString);
			URI uri = url.toURI();
			urlString = uri.toString();
		} catch (UnsupportedEncodingException | MalformedURLException | URISyntaxException e) {
			Log.e(TAG, "urlString is invalid : " + e.getMessage());

			listener.onError(new Error("urlString is invalid"));
			return;
		}

		JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, urlString, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						VolleyLog.d(TAG, response.toString());
						try {
							// The reply is a JSON object mapped onto KeywordsList; fields it does
							// not declare are skipped by the mapper setting.
							KeywordsList keywordsList = objectMapper.readValue(response.toString(), new TypeReference<KeywordsList>() {
							});
							listener.onSuccess(keywordsList);
						} catch (IOException e) {
							VolleyLog.e(TAG, "Exception : " + e.getMessage());
							listener.onError(new Error(e.getMessage()));
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyLog.d(TAG, "Error: " + error.getMessage());

				listener.onError(new Error(error.getLocalizedMessage()));
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<>();
				params.put("itemName", searchString);
				return params;
			}
		};

		addToRequestQueue(jsonRequest, "getKeywordsForString");
	}

	public RequestQueue getRequestQueue() {
		// Created on first use with the context from SiteAnnonceApplication; this is the only
		// place the field is assigned.
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(SiteAnnonceApplication.getContext());
		}

		return mRequestQueue;
	}

	public void publishAd(AdData adData, ArrayList<Bitmap> images, final ResponseListener<String> listener) {
		String url = Urls.baseUrlString() + Urls.publishAdPath();

		PostAdMultipartRequest multipartRequest = new PostAdMultipartRequest(url, adData, images, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					AdPostResponse adPostResponse = objectMapper.readValue(response.toString(), new TypeReference<AdPostResponse>() {
					});
					// Success is decided by the server's hasErrors flag, not the HTTP status, and
					// on success the listener gets the raw reply JSON as text, not the parsed
					// object.
					if(!adPostResponse.getHasErrors()) {
						listener.onSuccess(response.toString());
					} else {
						// Joins the server messages, each preceded by a space, e.g. ["Title
						// missing","Bad price"] becomes " Title missing Bad price".
						String errors = "";
						for(String e : adPostResponse.getErrors()){
							errors += " " + e;
						}
						listener.onError(new Error(errors));
					}
				} catch (IOException e) {
					VolleyLog.e(TAG, "Exception : " + e.getMessage());
					listener.onError(new Error(e.getMessage()));
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyLog.d(TAG, "Error: " + error.getMessage());

				listener.onError(new Error(error.getLocalizedMessage()));
			}
		});

		addToRequestQueue(multipartRequest, "publishAd");
	}

	/**
	 * Keeps JsonObjectRequest's JSON reply parsing but replaces the request body with a multipart
	 * form built once in the constructor.
	 */
	class PostAdMultipartRequest extends JsonObjectRequest {
		private final ArrayList<Bitmap> images;
		private final AdData ad;
		private HttpEntity entity;

		public PostAdMultipartRequest(String url, AdData adData, ArrayList<Bitmap> images, Response.Listener listener, Response.ErrorListener errorListener) {
			super(Method.POST, url, null, listener, errorListener);

			this.images = images;
			this.ad = adData;

			// Must run after ad and images are assigned, because it reads both.
			buildMultipartEntity();
		}

		private void buildMultipartEntity() {

			MultipartEntityBuilder builder = MultipartEntityBuilder.create();

			builder.addTextBody("Title", ad.getTitle());
			// Multi-valued fields repeat one part name per value, e.g. keywords ["bike","red"]
			// yield two "Keywords[]" parts.
			for(String kwd : ad.getKeywords()) {
				builder.addTextBody("Keywords[]", kwd);
			}
			builder.addTextBody("Description", ad.getDescription());
			builder.addTextBody("City", ad.getCity());
			builder.addTextBody("Telephone", ad.getPhone());
			builder.addTextBody("Email", ad.getEmail());
			builder.addTextBody("Price", ad.getPrice().toString());
			// Inverts the code: condition 1 is sent as "0" and every other value as "1".
			builder.addTextBody("Condition", ad.getCondition() == 1 ? "0" : "1");
			for(String site : ad.getMultiPublishSites()) {
				builder.addTextBody("MultiPublishSites[]", site);
			}
			builder.addTextBody("PublishCategory", ad.getPublishCategory());
			builder.addTextBody("LastName", ad.getLastName());
			builder.addTextBody("FirstName", ad.getFirstName());

			// Each bitmap is compressed to JPEG at quality 90 and named by position, e.g. the
			// third is part "image2" with file name "image2.jpg"; the entity keeps all image bytes
			// in memory.
			for (int i = 0; i < images.size(); i++) {

				String partName = "image" + i;

				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				Bitmap bitmap = images.get(i);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
				byte[] data = bos.toByteArray();

				String imageName = String.format("image%d.jpg", i);
				builder.addBinaryBody(partName, data, ContentType.create("image/jpeg"), imageName);
			}

			entity = builder.build();
		}

		@Override
		public byte[] getBody() {
			// Writes the stored entity out again on each call; an IOException is only logged, and
			// whatever bytes were written by then are returned.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try {
				entity.writeTo(bos);
			} catch (IOException e) {
				VolleyLog.e("IOException writing to ByteArrayOutputStream");
			}
			return bos.toByteArray();
		}

		@Override
		public String getBodyContentType() {
			// Returns the multipart content type with its generated boundary, which the server
			// needs to split the parts; without this override the parent's JSON content type would
			// be sent.
			return entity.getContentType().getValue();
		}
	}

	/**
	 * Same holder idiom as UserInfo: the DataManager is built once, on the first getInstance()
	 * call.
	 */
	private static class SingletonHolder {
		static final DataManager instance = new DataManager();

		private SingletonHolder() {
		}
	}
}
