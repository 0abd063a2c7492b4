// Stand-in for the Dropbox Core SDK's DbxClientV2 (com.dropbox.core.v2): the v2 API client of one
// signed-in user. The app passes it around as a type; no member of it is called yet.
package com.dropbox.core.v2;

public class DbxClientV2 {
}
