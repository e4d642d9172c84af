/*
 * Tests that each strategy registers the expected Kafka value serializer or deserializer class in
 * a Properties, and that messages survive conversion. FST bytes are written and read back, and a
 * JSON string is decoded by the fastjson strategy.
 */
package arp.message.kafka;

import static org.junit.Assert.assertEquals;

import arp.process.publish.Message;

import java.util.Properties;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.ByteArrayDeserializer;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.junit.Test;

public class StrategiesTest {
    @Test
    public void fstWritesAndReadsMessage() throws Exception {
        Properties props = new Properties();
        FSTSerializationStrategy serializer = new FSTSerializationStrategy();
        serializer.configValueDeserializerClass(props);
        FSTDeserializationStrategy deserializer = new FSTDeserializationStrategy();
        // Both strategies share one Properties; the asserts below show they fill different keys,
        // value.serializer and value.deserializer, so neither overwrites the other.
        deserializer.configValueDeserializerClass(props);
        assertEquals(ByteArraySerializer.class, props.get("value.serializer"));
        assertEquals(ByteArrayDeserializer.class, props.get("value.deserializer"));

        Message message = new Message();
        message.setProcessDesc("orders");
        message.setProcessOutput(42);
        ProducerRecord<String, byte[]> sent = serializer.serialize("orders", message);
        assertEquals("orders", sent.topic());
        // Only the serialized value is carried over; the null key, partition 0 and offset 0 are
        // arbitrary.
        Message read = deserializer.deserialize(new ConsumerRecord<>("orders", 0, 0L, null, sent.value()));
        assertEquals("orders", read.getProcessDesc());
        // This resolves to assertEquals(Object, Object), so it passes only if the output comes
        // back as an Integer equal to 42, not as another numeric type.
        assertEquals(42, read.getProcessOutput());
    }

    @Test
    public void fastjsonReadsMessage() throws Exception {
        Properties props = new Properties();
        FastjsonDeserializationStrategy deserializer = new FastjsonDeserializationStrategy();
        deserializer.configValueDeserializerClass(props);
        assertEquals(StringDeserializer.class, props.get("value.deserializer"));

        String json = "{\"processDesc\":\"orders\",\"processOutput\":\"placed\"}";
        // The record value is the raw JSON text, matching the StringDeserializer registered above.
        Message read = deserializer.deserialize(new ConsumerRecord<>("orders", 0, 0L, null, json));
        assertEquals("orders", read.getProcessDesc());
        assertEquals("placed", read.getProcessOutput());
    }
}
