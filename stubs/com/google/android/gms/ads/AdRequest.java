// Stand-in for the ad service's AdRequest: the ad service is not rebuilt here. It only keeps what the
// app's code asks of a request, so that the screens run.
package com.google.android.gms.ads;

public class AdRequest {
	final boolean childDirected;

	AdRequest(boolean childDirected) {
		this.childDirected = childDirected;
	}

	public static class Builder {
		private boolean childDirected;

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			this.childDirected = childDirected;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(childDirected);
		}
	}
}
