/*
 * Turns a sync payload into tag updates for subclasses. isEligible accepts a payload that is not
 * opted out and has a channel id, named user ids or tag groups. execute sends the channel id and
 * the named user ids to updateTags as sets, then from the tag groups builds channel and named user
 * tag maps plus a device tag set. Reserved keys and keys with no values are dropped, and an empty
 * map or device set is not passed on. execute returns SyncResult.success() whenever it finishes.
 */
package o;

import androidx.annotation.NonNull;

import com.urbanairship.UAirship;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base sync task for tags.
 *
 */
public abstract class TagSyncTask extends SyncTask {

    /**
     * Update channel tags.
     *
     * @param channelTags The tags to update.
     */
    protected abstract void updateChannelTags(@NonNull Map<String, Set<String>> channelTags);

    /**
     * Update named user tags.
     *
     * @param namedUserTags The tags to update.
     */
    protected abstract void updateNamedUserTags(@NonNull Map<String, Set<String>> namedUserTags);

    /**
     * Update tags.
     *
     * @param channelTags The tags to update.
     */
    protected abstract void updateTags(@NonNull Set<String> channelTags);

    @NonNull
    protected BuildIdInfo getPreferenceDataStore() {
        // Read anew on every call rather than cached.
        return UAirship.bcc00630063c0063().PackageStats$1();
    }

    @Override
    public boolean isEligible(@NonNull SyncContext syncContext) {
        // Opt-out wins: an opted-out payload is ineligible even if it carries ids or tag groups.
        if (syncContext.getPayload().isOptedOut()) {
            return false;
        }

        if (syncContext.getPayload().getChannelId() != null) {
            return true;
        }

        if (syncContext.getPayload().getNamedUserIds() != null) {
            return true;
        }

        // With no channel id, named user ids or tag groups the task is ineligible, since execute
        // would have nothing to send.
        return syncContext.getPayload().getTagGroups() != null;
    }

    @Override
    public SyncResult execute(@NonNull SyncContext syncContext) {
        // Channel IDs
        if (syncContext.getPayload().getChannelId() != null) {
            Set<String> channelIdList = new HashSet<>();
            // The id is converted with String.valueOf and sent alone in a one-element set.
            channelIdList.add(String.valueOf(syncContext.getPayload().getChannelId()));
            updateTags(channelIdList);
        }

        // Named User IDs
        if (syncContext.getPayload().getNamedUserIds() != null) {
            Set<String> namedUserIdList = new HashSet<>();
            for (TagItem namedUserItem : syncContext.getPayload().getNamedUserIds()) {
                // Items with a null id are skipped; if every id is null, updateTags still receives
                // an empty set, unlike the device tags below.
                if (namedUserItem.getId() != null) {
                    namedUserIdList.add(namedUserItem.getId());
                }
            }
            updateTags(namedUserIdList);
        }

        // Tag groups
        if (syncContext.getPayload().getTagGroups() != null) {

            // Channel tags
            Map<String, Set<String>> channelTags = new HashMap<>();
            // Once tag groups exist, the "channel", "named_user" and "device" groups are read
            // without a null check, so each must be present.
            Map<String, TagItem> channelTagsMap = syncContext.getPayload().getTagGroups().get("channel").getTags().getMap();
            for (Map.Entry<String, TagItem> tagEntry : channelTagsMap.entrySet()) {
                String tagKey = tagEntry.getKey();
                Set<String> tagValues = new HashSet<>();
                for (TagItem tagItem : tagEntry.getValue().getItems().getList()) {
                    // Ids go into a set, so duplicates under one key collapse; a null id is not
                    // filtered here, unlike in the id lists above.
                    tagValues.add(tagItem.getId());
                }
                // For example, key "a" with ids x and x becomes {a=[x]}, while a reserved key or
                // one whose item list is empty is left out.
                if (!TagValidator.isReserved(tagKey) && !tagValues.isEmpty()) {
                    channelTags.put(tagKey, tagValues);
                }
            }
            if (!channelTags.isEmpty()) {
                updateChannelTags(channelTags);
            }

            // Named User tags
            Map<String, Set<String>> namedUserTags = new HashMap<>();
            Map<String, TagItem> namedUserTagsMap = syncContext.getPayload().getTagGroups().get("named_user").getTags().getMap();
            for (Map.Entry<String, TagItem> tagEntry : namedUserTagsMap.entrySet()) {
                String tagKey = tagEntry.getKey();
                Set<String> tagValues = new HashSet<>();
                for (TagItem tagItem : tagEntry.getValue().getItems().getList()) {
                    tagValues.add(tagItem.getId());
                }
                if (!TagValidator.isReserved(tagKey) && !tagValues.isEmpty()) {
                    namedUserTags.put(tagKey, tagValues);
                }
            }
            if (!namedUserTags.isEmpty()) {
                updateNamedUserTags(namedUserTags);
            }

            // Device tags
            Set<String> userTags = new HashSet<>();
            // Device tags come straight from the group's item list rather than a keyed map, and
            // null ids are skipped.
            for (TagItem userTag : syncContext.getPayload().getTagGroups().get("device").getItems()) {
                if (userTag.getId() != null) {
                    userTags.add(userTag.getId());
                }
            }
            if (!userTags.isEmpty()) {
                updateTags(userTags);
            }
        }

        // Success is reported whether or not any update method was called.
        return SyncResult.success();
    }

}
