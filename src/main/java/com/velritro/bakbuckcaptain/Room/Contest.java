/*
 * A Room table row for a contest kept on the device: channel details, question text, answer
 * fields, options a to d with matching image slots, a media string and a submitted flag.
 */
package com.velritro.bakbuckcaptain.Room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A contest saved on the device until it is uploaded. Image fields hold Uri strings.
 */
@Entity
public class Contest {

    /**
     * Room assigns the id on insert when it is 0, so a new Contest can be inserted with the
     * default value.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String channel_id;
    public String channel_name;
    public String channel_image;

    public String question;
    public String answer_type;
    public String answer_description;
    public String answer;
    public String media_type;

    public String a;
    public String b;
    public String c;
    public String d;

    public String media;

    public String image_a;
    public String image_b;
    public String image_c;
    public String image_d;

    /**
     * Starts false on a new row. Room reads and writes the public fields; the getters only return
     * the same values.
     */
    public boolean submitted;

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getChannel_image() {
        return channel_image;
    }

    public String getQuestion() {
        return question;
    }

    public String getImage_a() {
        return image_a;
    }

    public String getImage_b() {
        return image_b;
    }

    public String getImage_c() {
        return image_c;
    }

    public String getImage_d() {
        return image_d;
    }
}
