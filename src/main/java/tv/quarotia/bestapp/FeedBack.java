/*
 * Shows a feedback form with name, email and message fields. When the submit button is pressed, it
 * checks the fields in that order and passes the three texts to a sender that posts them to a
 * remote endpoint. The sender's callback reports the outcome in toasts, and the action bar's up
 * arrow closes the screen.
 */
package tv.quarotia.bestapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.htetznaing.bcfsender.BCFSender;

public class FeedBack extends AppCompatActivity {


    private Button btnSubmit;
    private EditText edtName, edtMail, edtMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edtName = findViewById(R.id.edtName);
        edtMail = findViewById(R.id.edtEmail);
        edtMsg = findViewById(R.id.edtMsg);

        btnSubmit = findViewById(R.id.btnSunmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the first invalid field gets an error, and nothing is sent until all three
                // pass. The email only needs to be non-empty and contain "@", so "a@b" passes and
                // "ab" does not.
                if (edtName.getText().toString().equals("") || edtName == null)
                {
                    edtName.setError("Fill your name !");

                }else{

                    if (edtMail.getText().toString().equals("") || edtMail == null || !edtMail.getText().toString().contains("@"))
                    {
                        edtMail.setError("Fill your Email !");
                    }else{
                        if (edtMsg.getText().toString().equals("") || edtMsg == null)
                        {
                            edtMsg.setError("Fill your message !");
                        }else{
                            sendFeedback(edtName.getText().toString(),edtMail.getText().toString() ,edtMsg.getText().toString());

                        }

                    }
                }

            }
        });


    }
    @Override
    public boolean onSupportNavigateUp() {
        // Finishing removes this screen, so the user returns to the previous screen on the back
        // stack.
        finish();
        return true;
    }

    /**
     * Each call creates a new sender and starts one send with the texts exactly as entered,
     * without trimming.
     */
    void sendFeedback(String name, String email, String msg)
    {
        new BCFSender(getApplicationContext(),
                "https://feedback.example/",
                new BCFSender.OnSendListener() {
                    @Override
                    public void onResult(boolean isSuccess, String errorMsg) {
                        if (isSuccess)
                            Toast.makeText(FeedBack.this, "Successfully. Thanks for yor feedback.", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(FeedBack.this, "Sorry. Please try again.", Toast.LENGTH_SHORT).show();
                        // The error text is shown after the status toast, whether or not the send
                        // succeeded.
                        Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }).send(name, email,msg);
    }
}
