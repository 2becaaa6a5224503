package models;

/**
 * A saved video: its YouTube video id, its title and the topic key it was saved under.
 */
public class VideoVO {

    private String videoId;
    private String title;
    private String parentName;

    /**
     * The arguments are id, title, then parent name. There are no setters, so a VideoVO never
     * changes after construction.
     */
    public VideoVO(String videoId, String title, String parentName) {
        this.videoId = videoId;
        this.title = title;
        this.parentName = parentName;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getParentName() {
        return parentName;
    }
}
