package unnamed;

/** The settings of a poll with pictures (ImagesPollItem.settingsPoll), as the server sends them. */
public class PollSettings {
    private String endDate = "";
    private boolean finished;
    private boolean votingOpen;
    private boolean showResults;
    private boolean onlyRegistered;
    private boolean rawVotesShown;
    private boolean allowed;
    private boolean published;
    private boolean answered;
    private int ratioWidth = 1;
    private int ratioHeight = 1;

    public PollSettings() {
    }

    /**
     * @param endDate        when voting ends (ISO date-time)
     * @param finished       the poll's state is known (loaded), so its answers can be shown as they stand
     * @param votingOpen     voting is still going on
     * @param showResults    results may be shown
     * @param onlyRegistered only signed-in readers may vote
     * @param rawVotesShown  results show vote counts rather than percents
     * @param allowed        several answers may be chosen
     * @param published      results are public before the poll ends
     * @param answered       the reader has voted
     */
    public PollSettings(String endDate, boolean finished, boolean votingOpen, boolean showResults,
                        boolean onlyRegistered, boolean rawVotesShown, boolean allowed, boolean published,
                        boolean answered, int ratioWidth, int ratioHeight) {
        this.endDate = endDate;
        this.finished = finished;
        this.votingOpen = votingOpen;
        this.showResults = showResults;
        this.onlyRegistered = onlyRegistered;
        this.rawVotesShown = rawVotesShown;
        this.allowed = allowed;
        this.published = published;
        this.answered = answered;
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }

    public String getEndDate() { return endDate; }
    public boolean isFinished() { return finished; }
    public boolean isVotingOpen() { return votingOpen; }
    public boolean isShowResults() { return showResults; }
    public boolean isOnlyRegistered() { return onlyRegistered; }
    public boolean isRawVotesShown() { return rawVotesShown; }
    public boolean isAllowed() { return allowed; }
    public boolean isPublished() { return published; }
    public boolean isAnswered() { return answered; }
    public int getRatioWidth() { return ratioWidth; }
    public int getRatioHeight() { return ratioHeight; }
}
