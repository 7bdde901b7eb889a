/*
 * Carries the server's verdict on a published ad: a flag for failure and the error messages. Both
 * are boxed and stay null until set.
 */
package be.evlarix.siteannonce.data.objects;

import java.util.ArrayList;

/**
 * The server's answer to a published ad.
 */
public class AdPostResponse {

    private Boolean hasErrors;
    private ArrayList<String> errors;

    public ArrayList<String> getErrors() {
        return errors;
    }

    public Boolean getHasErrors() {
        return hasErrors;
    }

    public void setErrors(ArrayList<String> errors) {
        this.errors = errors;
    }

    public void setHasErrors(Boolean hasErrors) {
        this.hasErrors = hasErrors;
    }
}
