/*
 * Immutable team record that adds policy objects, flags, state strings, quota figures and user
 * permissions to the id and name kept by NamedEntity, and converts it to and from one JSON object
 * through the nested codec. Fourteen keys are required on input; the five policy fields and
 * path_root are optional, written only when non-null and left null when absent. Nested values go
 * through their own codecs, including SpaceAllocation's for quota_info, so reading a team calls
 * ClassListeners for the nested quota value before the team itself.
 */
package app.account;

import app.json.ClassListeners;
import app.json.JsonFieldWriter;
import app.json.Serializers;
import app.json.TaggedUnionDeserializer;
import app.json.TypedJsonCodec;
import app.jsonutil.JsonObjectStart;
import app.jsonutil.StringFieldChain;
import app.auth7.StringFieldWriter;
import app.auth7.Values;
import app.teampolicy.CameraUploadsPolicy;
import app.teampolicy.ComputerBackupPolicy;
import app.teampolicy.ExternalDriveBackupPolicy;
import app.teampolicy.FileLockingPolicy;
import app.teampolicy.FileProviderMigrationPolicy;
import app.teampolicy.OfficeAddinPolicy;
import app.teampolicy.SharingPolicies;
import app.teampolicy.SmarterSmartSyncPolicy;
import strings.Concat;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.Arrays;

/**
 * Information about a team.
 */
public final class TeamInfo extends NamedEntity {

    // sharing_policies
    protected final SharingPolicies sharingPolicies;
    // office_addin_policy
    protected final OfficeAddinPolicy officeAddinPolicy;
    // is_locked_team
    protected final boolean lockedTeam;
    // locked_team_reason
    protected final String lockedTeamReason;
    // camera_uploads_policy
    protected final CameraUploadsPolicy cameraUploadsPolicy;
    // smarter_smart_sync_policy, optional
    protected final SmarterSmartSyncPolicy smarterSmartSyncPolicy;
    // file_locking_policy, optional
    protected final FileLockingPolicy fileLockingPolicy;
    // file_provider_migration_policy, optional
    protected final FileProviderMigrationPolicy fileProviderMigrationPolicy;
    // computer_backup_policy, optional
    protected final ComputerBackupPolicy computerBackupPolicy;
    // external_drive_backup_policy, optional
    protected final ExternalDriveBackupPolicy externalDriveBackupPolicy;
    // sso_state
    protected final String ssoState;
    // emm_state
    protected final String emmState;
    // is_limited
    protected final boolean limited;
    // path_root, optional
    protected final String pathRoot;
    // quota_info
    protected final SpaceAllocation quotaInfo;
    // msl_caps_type
    protected final String mslCapsType;
    // team_user_permissions
    protected final TeamUserPermissions teamUserPermissions;
    // is_msl
    protected final boolean msl;

    /**
     * Information about a team.
     *
     * @param id The team's ID.
     * @param name The name of the team.
     * @param sharingPolicies The sharing policies of the team.
     * @param officeAddinPolicy The office addin policy of the team.
     * @param lockedTeam Whether the team is locked.
     * @param lockedTeamReason Locked team reason.
     * @param cameraUploadsPolicy The camera uploads policy of the team.
     * @param ssoState SSO state.
     * @param emmState EMM state.
     * @param limited Whether the team is limited.
     * @param quotaInfo Quota information of the team.
     * @param mslCapsType MSL capabilities type.
     * @param teamUserPermissions Permissions of the team user.
     * @param msl Whether the team is an MSL team.
     */
    public TeamInfo(String id,
                    String name,
                    SharingPolicies sharingPolicies,
                    OfficeAddinPolicy officeAddinPolicy,
                    boolean lockedTeam,
                    String lockedTeamReason,
                    CameraUploadsPolicy cameraUploadsPolicy,
                    String ssoState,
                    String emmState,
                    boolean limited,
                    SpaceAllocation quotaInfo,
                    String mslCapsType,
                    TeamUserPermissions teamUserPermissions,
                    boolean msl,
                    SmarterSmartSyncPolicy smarterSmartSyncPolicy,
                    FileLockingPolicy fileLockingPolicy,
                    FileProviderMigrationPolicy fileProviderMigrationPolicy,
                    ComputerBackupPolicy computerBackupPolicy,
                    ExternalDriveBackupPolicy externalDriveBackupPolicy,
                    String pathRoot) {
        // Nothing here rejects null, so only the reader below makes sure the fourteen required
        // values are present; id and name go to NamedEntity.
        super(id, name);
        this.sharingPolicies = sharingPolicies;
        this.officeAddinPolicy = officeAddinPolicy;
        this.lockedTeam = lockedTeam;
        this.lockedTeamReason = lockedTeamReason;
        this.cameraUploadsPolicy = cameraUploadsPolicy;
        // Parameter order differs from field order: the five optional policies and pathRoot come
        // after msl, so positional callers must follow the signature, not the field list.
        this.smarterSmartSyncPolicy = smarterSmartSyncPolicy;
        this.fileLockingPolicy = fileLockingPolicy;
        this.fileProviderMigrationPolicy = fileProviderMigrationPolicy;
        this.computerBackupPolicy = computerBackupPolicy;
        this.externalDriveBackupPolicy = externalDriveBackupPolicy;
        // ssoState and emmState are adjacent String parameters, so swapping them at a call site
        // still compiles.
        this.ssoState = ssoState;
        this.emmState = emmState;
        this.limited = limited;
        this.pathRoot = pathRoot;
        this.quotaInfo = quotaInfo;
        this.mslCapsType = mslCapsType;
        this.teamUserPermissions = teamUserPermissions;
        this.msl = msl;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj.getClass().equals(TeamInfo.class)) {
            TeamInfo other = (TeamInfo) obj;
            // id and name come from NamedEntity and are compared here directly. Required fields
            // use a plain equals call after the identity test, while the six optional fields add a
            // null check, so two nulls match and a null never equals a non-null value.
            return (this.id == other.id || this.id.equals(other.id))
                && (this.name == other.name || this.name.equals(other.name))
                && (this.sharingPolicies == other.sharingPolicies || this.sharingPolicies.equals(other.sharingPolicies))
                && (this.officeAddinPolicy == other.officeAddinPolicy || this.officeAddinPolicy.equals(other.officeAddinPolicy))
                && this.lockedTeam == other.lockedTeam
                && (this.lockedTeamReason == other.lockedTeamReason || this.lockedTeamReason.equals(other.lockedTeamReason))
                && (this.cameraUploadsPolicy == other.cameraUploadsPolicy || this.cameraUploadsPolicy.equals(other.cameraUploadsPolicy))
                && (this.ssoState == other.ssoState || this.ssoState.equals(other.ssoState))
                && (this.emmState == other.emmState || this.emmState.equals(other.emmState))
                && this.limited == other.limited
                && (this.quotaInfo == other.quotaInfo || this.quotaInfo.equals(other.quotaInfo))
                && (this.mslCapsType == other.mslCapsType || this.mslCapsType.equals(other.mslCapsType))
                && (this.teamUserPermissions == other.teamUserPermissions || this.teamUserPermissions.equals(other.teamUserPermissions))
                && this.msl == other.msl
                && (this.smarterSmartSyncPolicy == other.smarterSmartSyncPolicy || (this.smarterSmartSyncPolicy != null && this.smarterSmartSyncPolicy.equals(other.smarterSmartSyncPolicy)))
                && (this.fileLockingPolicy == other.fileLockingPolicy || (this.fileLockingPolicy != null && this.fileLockingPolicy.equals(other.fileLockingPolicy)))
                && (this.fileProviderMigrationPolicy == other.fileProviderMigrationPolicy || (this.fileProviderMigrationPolicy != null && this.fileProviderMigrationPolicy.equals(other.fileProviderMigrationPolicy)))
                && (this.computerBackupPolicy == other.computerBackupPolicy || (this.computerBackupPolicy != null && this.computerBackupPolicy.equals(other.computerBackupPolicy)))
                && (this.externalDriveBackupPolicy == other.externalDriveBackupPolicy || (this.externalDriveBackupPolicy != null && this.externalDriveBackupPolicy.equals(other.externalDriveBackupPolicy)))
                && (this.pathRoot == other.pathRoot || (this.pathRoot != null && this.pathRoot.equals(other.pathRoot)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines NamedEntity's hash with Arrays.hashCode over the eighteen fields declared here,
        // in declaration order rather than constructor order, with booleans boxed and null
        // optional fields counting as 0.
        return super.hashCode() * 31 + Arrays.hashCode(new Object[] { this.sharingPolicies, this.officeAddinPolicy, this.lockedTeam, this.lockedTeamReason, this.cameraUploadsPolicy, this.smarterSmartSyncPolicy, this.fileLockingPolicy, this.fileProviderMigrationPolicy, this.computerBackupPolicy, this.externalDriveBackupPolicy, this.ssoState, this.emmState, this.limited, this.pathRoot, this.quotaInfo, this.mslCapsType, this.teamUserPermissions, this.msl });
    }

    @Override
    public String toString() {
        return TeamInfoSerializer.INSTANCE.toJson(this, false);
    }

    /**
     * Holds no instance state, so one shared INSTANCE serves both toString and the listener
     * rendering after each read.
     */
    static final class TeamInfoSerializer extends TypedJsonCodec<TeamInfo> {
        public static final TeamInfoSerializer INSTANCE = new TeamInfoSerializer();

        @Override
        public final void serializeValue(Object o, JsonGenerator g) throws java.io.IOException {
            // The cast assumes a TeamInfo; any other type fails with ClassCastException before
            // anything is written.
            TeamInfo value = (TeamInfo) o;
            // Writes the id and name entries first through the chained helpers; this method never
            // calls g.writeStartObject() itself, yet closes an object with g.writeEndObject() at
            // its end.
            StringFieldChain.writeField(JsonObjectStart.startField(g, "id"), value.id, g, "name").serialize(value.name, g);
            // Required keys follow in a fixed order that differs from field declaration order; the
            // reader does not depend on it.
            g.writeFieldName("sharing_policies");
            SharingPolicies.SharingPoliciesSerializer.INSTANCE.serializeValue(value.sharingPolicies, g);
            g.writeFieldName("office_addin_policy");
            // OfficeAddinPolicy and CameraUploadsPolicy expose a SERIALIZER field rather than a
            // nested INSTANCE, but are driven the same way: key first, then serializeValue writes
            // the value.
            OfficeAddinPolicy.SERIALIZER.serializeValue(value.officeAddinPolicy, g);
            g.writeFieldName("is_locked_team");
            Serializers.booleans().serialize(value.lockedTeam, g);
            g.writeFieldName("locked_team_reason");
            Serializers.strings().serialize(value.lockedTeamReason, g);
            g.writeFieldName("camera_uploads_policy");
            CameraUploadsPolicy.SERIALIZER.serializeValue(value.cameraUploadsPolicy, g);
            g.writeFieldName("sso_state");
            // g.writeFieldName("sso_state") above writes only the key. This chain writes the sso_state value,
            // then the "emm_state" key and its value.
            StringFieldChain.writeField(Serializers.strings(), value.ssoState, g, "emm_state").serialize(value.emmState, g);
            g.writeFieldName("is_limited");
            Serializers.booleans().serialize(value.limited, g);
            g.writeFieldName("quota_info");
            // SpaceAllocation's serializeValue opens and closes its own object, so quota_info
            // nests as {"normal":..,"shared":..,"quota":..}.
            SpaceAllocation.SpaceAllocationSerializer.INSTANCE.serializeValue(value.quotaInfo, g);
            g.writeFieldName("msl_caps_type");
            Serializers.strings().serialize(value.mslCapsType, g);
            g.writeFieldName("team_user_permissions");
            // team_user_permissions is written by its own codec right after its key, the last
            // nested object before is_msl and the optional keys.
            TeamUserPermissions.TeamUserPermissionsSerializer.INSTANCE.serializeValue(value.teamUserPermissions, g);
            g.writeFieldName("is_msl");
            Serializers.booleans().serialize(value.msl, g);
            // Each optional policy is written only when non-null, so a null leaves the key out
            // entirely instead of writing JSON null; the nullable wrapper is never handed a null
            // here.
            if (value.smarterSmartSyncPolicy != null) {
                g.writeFieldName("smarter_smart_sync_policy");
                Serializers.nullable(SmarterSmartSyncPolicy.SmarterSmartSyncPolicySerializer.INSTANCE).serialize(value.smarterSmartSyncPolicy, g);
            }
            if (value.fileLockingPolicy != null) {
                g.writeFieldName("file_locking_policy");
                Serializers.nullable(FileLockingPolicy.FileLockingPolicySerializer.INSTANCE).serialize(value.fileLockingPolicy, g);
            }
            if (value.fileProviderMigrationPolicy != null) {
                g.writeFieldName("file_provider_migration_policy");
                Serializers.nullable(FileProviderMigrationPolicy.FileProviderMigrationPolicySerializer.INSTANCE).serialize(value.fileProviderMigrationPolicy, g);
            }
            if (value.computerBackupPolicy != null) {
                g.writeFieldName("computer_backup_policy");
                Serializers.nullable(ComputerBackupPolicy.ComputerBackupPolicySerializer.INSTANCE).serialize(value.computerBackupPolicy, g);
            }
            if (value.externalDriveBackupPolicy != null) {
                g.writeFieldName("external_drive_backup_policy");
                Serializers.nullable(ExternalDriveBackupPolicy.ExternalDriveBackupPolicySerializer.INSTANCE).serialize(value.externalDriveBackupPolicy, g);
            }
            if (value.pathRoot != null) {
                // path_root follows the same rule and is absent from the output when null.
                StringFieldWriter.writeStringField(g, "path_root", value.pathRoot, g);
            }
            // Closes the team object after all required keys and any present optional keys.
            g.writeEndObject();
        }

        @Override
        public final Object deserializeValue(JsonParser p) throws java.io.IOException {
            try {
                JsonFieldWriter.expectStartObject(p);
                // Only untagged objects are accepted; any tag found is reported in the error
                // message.
                String key = TaggedUnionDeserializer.readTag(p);
                if (key != null) {
                    throw new JsonParseException(p, Concat.of("No subtype found that matches tag: \"", key, "\""));
                }
                // Every slot starts null; for required keys null later means missing, and the
                // three flags use Boolean so an absent flag is told apart from false.
                String id = null;
                String name = null;
                SharingPolicies sharingPolicies = null;
                OfficeAddinPolicy officeAddinPolicy = null;
                Boolean lockedTeam = null;
                String lockedTeamReason = null;
                CameraUploadsPolicy cameraUploadsPolicy = null;
                String ssoState = null;
                String emmState = null;
                Boolean limited = null;
                SpaceAllocation quotaInfo = null;
                String mslCapsType = null;
                TeamUserPermissions teamUserPermissions = null;
                Boolean msl = null;
                SmarterSmartSyncPolicy smarterSmartSyncPolicy = null;
                FileLockingPolicy fileLockingPolicy = null;
                FileProviderMigrationPolicy fileProviderMigrationPolicy = null;
                ComputerBackupPolicy computerBackupPolicy = null;
                ExternalDriveBackupPolicy externalDriveBackupPolicy = null;
                String pathRoot = null;
                // Runs while the current token is a field name. p.currentName() gives the name compared
                // below, and p.nextToken() is called before the value is read. If a key repeats, the later
                // value replaces the earlier one.
                while (p.currentToken() == JsonToken.FIELD_NAME) {
                    String j = p.currentName();
                    // Advancing here puts p on the value token, which each reader below starts
                    // from.
                    p.nextToken();
                    // Keys match case-sensitively by String.equals, so "ID" or "Name" fall to the
                    // skip branch and leave id or name missing.
                    if ("id".equals(j)) {
                        id = Serializers.strings().deserialize(p);
                    } else if ("name".equals(j)) {
                        name = Serializers.strings().deserialize(p);
                    } else if ("sharing_policies".equals(j)) {
                        sharingPolicies = (SharingPolicies) SharingPolicies.SharingPoliciesSerializer.INSTANCE.deserializeValue(p);
                    } else if ("office_addin_policy".equals(j)) {
                        // These two readers are typed, so no cast is needed, unlike
                        // sharing_policies, quota_info and team_user_permissions.
                        officeAddinPolicy = OfficeAddinPolicy.SERIALIZER.deserializeValue(p);
                    } else if ("is_locked_team".equals(j)) {
                        lockedTeam = Serializers.booleans().deserialize(p);
                    } else if ("locked_team_reason".equals(j)) {
                        lockedTeamReason = Serializers.strings().deserialize(p);
                    } else if ("camera_uploads_policy".equals(j)) {
                        cameraUploadsPolicy = CameraUploadsPolicy.SERIALIZER.deserializeValue(p);
                    } else if ("sso_state".equals(j)) {
                        ssoState = Serializers.strings().deserialize(p);
                    } else if ("emm_state".equals(j)) {
                        emmState = Serializers.strings().deserialize(p);
                    } else if ("is_limited".equals(j)) {
                        limited = Serializers.booleans().deserialize(p);
                    } else if ("quota_info".equals(j)) {
                        // The nested read applies SpaceAllocation's own rules: all three quota
                        // keys required, tagged objects rejected, and its listener call made
                        // before this team is complete.
                        quotaInfo = (SpaceAllocation) SpaceAllocation.SpaceAllocationSerializer.INSTANCE.deserializeValue(p);
                    } else if ("msl_caps_type".equals(j)) {
                        mslCapsType = Serializers.strings().deserialize(p);
                    } else if ("team_user_permissions".equals(j)) {
                        // The cast is needed because this codec's deserializeValue result is not
                        // typed as TeamUserPermissions.
                        teamUserPermissions = (TeamUserPermissions) TeamUserPermissions.TeamUserPermissionsSerializer.INSTANCE.deserializeValue(p);
                    } else if ("is_msl".equals(j)) {
                        msl = Serializers.booleans().deserialize(p);
                    } else if ("smarter_smart_sync_policy".equals(j)) {
                        // Optional keys are not checked after the loop, so an absent optional key
                        // leaves its local null and the built TeamInfo holds null there.
                        smarterSmartSyncPolicy = Serializers.nullable(SmarterSmartSyncPolicy.SmarterSmartSyncPolicySerializer.INSTANCE).deserialize(p);
                    } else if ("file_locking_policy".equals(j)) {
                        fileLockingPolicy = Serializers.nullable(FileLockingPolicy.FileLockingPolicySerializer.INSTANCE).deserialize(p);
                    } else if ("file_provider_migration_policy".equals(j)) {
                        fileProviderMigrationPolicy = Serializers.nullable(FileProviderMigrationPolicy.FileProviderMigrationPolicySerializer.INSTANCE).deserialize(p);
                    } else if ("computer_backup_policy".equals(j)) {
                        computerBackupPolicy = Serializers.nullable(ComputerBackupPolicy.ComputerBackupPolicySerializer.INSTANCE).deserialize(p);
                    } else if ("external_drive_backup_policy".equals(j)) {
                        externalDriveBackupPolicy = Serializers.nullable(ExternalDriveBackupPolicy.ExternalDriveBackupPolicySerializer.INSTANCE).deserialize(p);
                    } else if ("path_root".equals(j)) {
                        // path_root is read as a generic value and cast; if Values.read returns
                        // anything other than a String or null, the cast throws
                        // ClassCastException, which the catch below rethrows unchanged.
                        pathRoot = (String) Values.read(p);
                    } else {
                        // Unknown keys are skipped, so extra keys do not fail the read.
                        JsonFieldWriter.skipValue(p);
                    }
                }
                // Checks run in this order and stop at the first missing key; for a body holding
                // just id and name the error names sharing_policies. Only null fails, so an empty
                // string such as "" for locked_team_reason passes.
                if (id == null) {
                    throw new JsonParseException(p, "Required field \"id\" missing.");
                } else if (name == null) {
                    throw new JsonParseException(p, "Required field \"name\" missing.");
                } else if (sharingPolicies == null) {
                    throw new JsonParseException(p, "Required field \"sharing_policies\" missing.");
                } else if (officeAddinPolicy == null) {
                    throw new JsonParseException(p, "Required field \"office_addin_policy\" missing.");
                } else if (lockedTeam == null) {
                    throw new JsonParseException(p, "Required field \"is_locked_team\" missing.");
                } else if (lockedTeamReason == null) {
                    throw new JsonParseException(p, "Required field \"locked_team_reason\" missing.");
                } else if (cameraUploadsPolicy == null) {
                    throw new JsonParseException(p, "Required field \"camera_uploads_policy\" missing.");
                } else if (ssoState == null) {
                    throw new JsonParseException(p, "Required field \"sso_state\" missing.");
                } else if (emmState == null) {
                    throw new JsonParseException(p, "Required field \"emm_state\" missing.");
                } else if (limited == null) {
                    throw new JsonParseException(p, "Required field \"is_limited\" missing.");
                } else if (quotaInfo == null) {
                    throw new JsonParseException(p, "Required field \"quota_info\" missing.");
                } else if (mslCapsType == null) {
                    throw new JsonParseException(p, "Required field \"msl_caps_type\" missing.");
                } else if (teamUserPermissions == null) {
                    throw new JsonParseException(p, "Required field \"team_user_permissions\" missing.");
                } else if (msl == null) {
                    throw new JsonParseException(p, "Required field \"is_msl\" missing.");
                } else {
                    // The Boolean flags are unboxed only here, after the null checks, so
                    // booleanValue() never meets null; optional locals pass through as null when
                    // absent.
                    TeamInfo value = new TeamInfo(id, name, sharingPolicies, officeAddinPolicy, lockedTeam.booleanValue(), lockedTeamReason, cameraUploadsPolicy, ssoState, emmState, limited.booleanValue(), quotaInfo, mslCapsType, teamUserPermissions, msl.booleanValue(), smarterSmartSyncPolicy, fileLockingPolicy, fileProviderMigrationPolicy, computerBackupPolicy, externalDriveBackupPolicy, pathRoot);
                    // The closing-brace check runs after construction; if it throws, the team is
                    // built but listeners are not called.
                    JsonFieldWriter.expectEndObject(p);
                    // Listeners receive a fresh JSON rendering of the team plus the object;
                    // optional fields that are null are left out of that rendering, as the writer
                    // above omits them.
                    ClassListeners.notifyListeners(INSTANCE.toJson(value, true), value);
                    return value;
                }
            } catch (Throwable thrown) {
                // Rethrows any caught throwable unchanged, including errors from nested codecs,
                // the path_root cast and the required-field checks.
                throw rethrow(thrown);
            }
        }

        // Rethrows checked parser exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
