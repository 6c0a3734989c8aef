/*
 * Reply carrying four URL strings for photos, topic pictures, topic videos and banner pictures on
 * top of AbstractJsonRetInfo. Each field is null until its setter runs, and nothing here checks or
 * joins the values.
 */
package umich.skin.dao.vo.json.system;

import umich.skin.dao.vo.json.base.AbstractJsonRetInfo;

public class OptionInfo extends AbstractJsonRetInfo {

	/**
	 * The getters follow bean naming, so these appear as properties photoUrl, topicPictureUrl,
	 * topicVideoUrl and bannerPictureUrl.
	 */
	private String photoUrl;

	private String topicPictureUrl;

	private String topicVideoUrl;

	private String bannerPictureUrl;

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public String getTopicPictureUrl() {
		return topicPictureUrl;
	}

	public void setTopicPictureUrl(String topicPictureUrl) {
		this.topicPictureUrl = topicPictureUrl;
	}

	public String getTopicVideoUrl() {
		return topicVideoUrl;
	}

	public void setTopicVideoUrl(String topicVideoUrl) {
		this.topicVideoUrl = topicVideoUrl;
	}

	public String getBannerPictureUrl() {
		return bannerPictureUrl;
	}

	public void setBannerPictureUrl(String bannerPictureUrl) {
		this.bannerPictureUrl = bannerPictureUrl;
	}
}
