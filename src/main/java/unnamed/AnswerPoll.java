package unnamed;

/**
 * An answer of a poll with pictures (ImagesPollItem): its picture, text, votes and how the reader
 * stands with it. The poll's delegates set the mutable flags as they show it.
 */
public class AnswerPoll implements Block {
    private long id;
    private long pollId;
    private String description = "";
    private String action = "";
    private String actionText = "";
    private String url = "";
    private String type = "";
    private int width;
    private int height;
    private int position;
    private int votesCount;
    private boolean voted;
    private boolean selected;
    private boolean chosen;
    private boolean votingEnabled;
    private boolean messageLaterVisible;

    public AnswerPoll() {
    }

    public AnswerPoll(long id, long pollId, String description, String action, String url, String type,
                      int width, int height, int position, int votesCount, boolean voted) {
        this.id = id;
        this.pollId = pollId;
        this.description = description;
        this.action = action;
        this.url = url;
        this.type = type;
        this.width = width;
        this.height = height;
        this.position = position;
        this.votesCount = votesCount;
        this.voted = voted;
    }

    public long getId() { return id; }
    public long getPollId() { return pollId; }
    public String getDescription() { return description; }
    /** The link of "more details". */
    public String getAction() { return action; }
    /** The message under a voted answer ("Смотреть результаты", ...). */
    public String getActionText() { return actionText; }
    public void setActionText(String actionText) { this.actionText = actionText; }
    public String getUrl() { return url; }
    /** The picture's kind (photo, infographics, ...). */
    public String getType() { return type; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getPosition() { return position; }
    public int getVotesCount() { return votesCount; }
    /** The reader voted for this answer. */
    public boolean isVoted() { return voted; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    /** The reader has voted in this poll. */
    public boolean isChosen() { return chosen; }
    public void setChosen(boolean chosen) { this.chosen = chosen; }
    public boolean isVotingEnabled() { return votingEnabled; }
    public void setVotingEnabled(boolean votingEnabled) { this.votingEnabled = votingEnabled; }
    public boolean isMessageLaterVisible() { return messageLaterVisible; }
    public void setMessageLaterVisible(boolean messageLaterVisible) { this.messageLaterVisible = messageLaterVisible; }
}
